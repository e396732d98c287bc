/*
 * Backs the formation list: each item is one LineUpRow, and its LineUpRowViewHolder fills that
 * row's own horizontal list of players.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.LineUpRow;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LineUpRowAdapter extends RecyclerView.Adapter<LineUpRowViewHolder> {
    private final ArrayList<LineUpRow> lineUpRows = new ArrayList<>();

    /**
     * Copies the given rows into the adapter's own list and redraws every row; an empty list
     * clears the formation.
     */
    public final void setLineUpRows(List<LineUpRow> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        lineUpRows.clear();
        lineUpRows.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lineUpRows.size();
    }

    @Override
    public void onBindViewHolder(LineUpRowViewHolder lineUpRowViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(lineUpRowViewHolder, "holder");
        LineUpRow lineUpRow = lineUpRows.get(position);
        Intrinsics.checkExpressionValueIsNotNull(lineUpRow, "itemList[position]");
        lineUpRowViewHolder.bind(lineUpRow);
    }

    @Override
    public LineUpRowViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return LineUpRowViewHolder.factory.create(parent);
    }
}
