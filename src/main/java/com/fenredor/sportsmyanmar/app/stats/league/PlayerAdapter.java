/*
 * Backs a RecyclerView of Player rows from an internal list that the adapter owns. setPlayers
 * replaces the contents and addPlayers appends to them; both redraw the whole list with
 * notifyDataSetChanged. Holders come from PlayerViewHolder.Factory, and each one binds one player.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Player;

import java.util.ArrayList;
import java.util.List;

public final class PlayerAdapter extends RecyclerView.Adapter<PlayerViewHolder> {
    @Override
    public int getItemCount() {
        return this.players.size();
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
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PlayerViewHolder.Factory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        Player player = players.get(position);
        holder.bind(player);
    }

    /**
     * Clears first and then copies the elements into the adapter's own list. Changes made later to
     * the caller's list are not shown until this is called again.
     */
    public final void setPlayers(List<Player> list) {
        players.clear();
        players.addAll(list);
        notifyDataSetChanged();
    }

    public final void addPlayers(List<Player> list) {
        players.addAll(list);
        notifyDataSetChanged();
    }

    private final ArrayList<Player> players = new ArrayList<>();
}
