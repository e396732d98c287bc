/*
 * Lists Match items in a RecyclerView, creating holders through MatchViewHolder's factory and
 * binding one Match per row.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class MatchAdapter extends RecyclerView.Adapter<MatchViewHolder> {

    private final ArrayList<Match> items = new ArrayList<>();

    /**
     * Copies the given list into the adapter's own list and redraws every row, so later changes to
     * the caller's list don't show until the next call.
     */
    public final void setItems(@NotNull List<Match> list) {
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return MatchViewHolder.Companion.create(parent);
    }

    @Override
    public void onBindViewHolder(@NotNull MatchViewHolder holder, int position) {
        Object val = items.get(position);
        holder.bind((Match) val);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type; for example, three items give types 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
