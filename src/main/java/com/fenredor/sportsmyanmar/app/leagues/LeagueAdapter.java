/*
 * Supplies a list of leagues to a RecyclerView. setLeagues replaces the adapter's contents, the
 * view holder's factory builds each row, and bind fills it from the league at that position.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.league.League;

import java.util.ArrayList;
import java.util.List;

public final class LeagueAdapter extends RecyclerView.Adapter<LeagueViewHolder> {
    private final ArrayList<League> leagues = new ArrayList<>();

    /**
     * Clears and refills the adapter's own list, so the caller keeps ownership of the list it
     * passed. notifyDataSetChanged redraws every row.
     */
    public final void setLeagues(List<League> list) {
        leagues.clear();
        leagues.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.bind(league);
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LeagueViewHolder.factory.create(parent, viewType);
    }
}
