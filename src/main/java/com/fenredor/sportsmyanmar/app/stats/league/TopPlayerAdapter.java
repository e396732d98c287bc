/*
 * Lists TopPlayer entries, each bound into a TopPlayerCategoryViewHolder, and keeps its own copy
 * of the items. The request given to the constructor is passed unchanged to every holder the
 * adapter creates. updateItems replaces all items and redraws the whole list.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;

import java.util.ArrayList;
import java.util.List;

public final class TopPlayerAdapter extends RecyclerView.Adapter<TopPlayerCategoryViewHolder> {
    @Override
    public int getItemCount() {
        return this.topPlayers.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public TopPlayerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TopPlayerCategoryViewHolder.Factory.create(parent, viewType, this.request);
    }

    @Override
    public void onBindViewHolder(TopPlayerCategoryViewHolder holder, int position) {
        TopPlayer topPlayer = this.topPlayers.get(position);
        holder.bind(topPlayer);
    }

    /**
     * Clears before adding, so calling this twice with the same list shows it once, not twice. An
     * empty list empties the view.
     */
    public final void updateItems(List<TopPlayer> list) {
        topPlayers.clear();
        topPlayers.addAll(list);
        notifyDataSetChanged();
    }

    private final ArrayList<TopPlayer> topPlayers;
    private final LeagueStatsRequest request;

    public TopPlayerAdapter(LeagueStatsRequest leagueStatsRequest) {
        super();
        request = leagueStatsRequest;
        topPlayers = new ArrayList<>();
    }
}
