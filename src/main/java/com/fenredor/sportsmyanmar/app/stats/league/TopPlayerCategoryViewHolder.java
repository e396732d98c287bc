/*
 * Binds one top-player category row: the category name above a nested vertical list of its
 * players, shown through PlayerAdapter. Each holder creates its PlayerAdapter and wires the inner
 * RecyclerView once, in the constructor. bind then only sets the title and replaces the players.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import com.fenredor.sportsmyanmar.live.R;

/**
 * One top-player category (goals, assists, ...): its name above a nested list of its players.
 */
public final class TopPlayerCategoryViewHolder extends BaseViewHolder {
    public static final Companion Factory = new Companion();

    /** The request the adapter was built with. */
    private final LeagueStatsRequest request;
    /**
     * One adapter per holder; when the holder is recycled for another category, bind gives this
     * same adapter the new players.
     */
    private final PlayerAdapter playerAdapter = new PlayerAdapter();

    public TopPlayerCategoryViewHolder(View itemView, LeagueStatsRequest request) {
        super(itemView);
        this.request = request;
        RecyclerView rvPlayers = itemView.findViewById(R.id.rvPlayers);
        // Nested scrolling is off so the inner list does not scroll by itself and drags move the
        // outer list.
        rvPlayers.setNestedScrollingEnabled(false);
        rvPlayers.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        rvPlayers.setAdapter(playerAdapter);
    }

    public final void bind(TopPlayer topPlayer) {
        ((TextView) itemView.findViewById(R.id.tvCategory)).setText(topPlayer.getName());
        playerAdapter.setPlayers(topPlayer.getPlayers());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * viewType is not used here; the request is handed to the new holder.
         */
        public final TopPlayerCategoryViewHolder create(ViewGroup parent, int viewType, LeagueStatsRequest request) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_player_category, parent, false);
            return new TopPlayerCategoryViewHolder(view, request);
        }
    }
}
