/*
 * Shows a list of players in bench rows. setPlayers replaces the whole list and redraws every row;
 * binding reads the row's player by position from that list.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Player;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayersAdapter extends RecyclerView.Adapter<BenchPlayerViewHolder> {
    /**
     * The adapter owns this list; callers' lists are copied in, so later changes to them are not
     * seen until setPlayers runs again.
     */
    private final ArrayList<Player> players = new ArrayList<>();

    public final void setPlayers(List<Player> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing before adding means the call replaces rather than appends; an empty list leaves
        // no rows.
        this.players.clear();
        this.players.addAll(list);
        // notifyDataSetChanged redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    @Override
    public void onBindViewHolder(BenchPlayerViewHolder benchPlayerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(benchPlayerViewHolder, "holder");
        // The position comes from getItemCount, so it always indexes within the current list.
        Object obj = this.players.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "itemList[position]");
        benchPlayerViewHolder.bind((Player) obj);
    }

    @Override
    public BenchPlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The view type is not used; every row is a BenchPlayerViewHolder built by its factory.
        return BenchPlayerViewHolder.factory.create(viewGroup);
    }
}
