/*
 * Lists the players of one formation row and creates LineUpPlayerViewHolder cells sized by the
 * row's player count.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Player;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAdapter extends RecyclerView.Adapter<LineUpPlayerViewHolder> {
    private final ArrayList<Player> players = new ArrayList<>();

    /**
     * Replaces the row's players with a copy of the given list and redraws every cell.
     */
    public final void setPlayers(List<Player> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        players.clear();
        players.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(LineUpPlayerViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Player player = players.get(position);
        Intrinsics.checkExpressionValueIsNotNull(player, "itemList[position]");
        holder.bind(player);
    }

    @Override
    public LineUpPlayerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passes the current player count so each new cell gets an equal share of the screen
        // width. The count is read at creation, so setPlayers must have filled the list before
        // cells are made.
        return LineUpPlayerViewHolder.factory.create(parent, position, players.size());
    }
}
