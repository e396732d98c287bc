/*
 * Supplies a list of countries to a RecyclerView. setCountries replaces the adapter's contents,
 * the view holder's factory builds each row, and bind fills it from the country at that position.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.country.Country;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
    private final ArrayList<Country> countries = new ArrayList<>();

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again. notifyDataSetChanged then redraws every row.
     */
    public final void setCountries(List<Country> list) {
        countries.clear();
        countries.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country country = countries.get(position);
        holder.bind(country);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CountryViewHolder.factory.create(parent, viewType);
    }
}
