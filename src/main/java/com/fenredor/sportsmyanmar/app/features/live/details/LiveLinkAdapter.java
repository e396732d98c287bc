/*
 * RecyclerView adapter that shows a list of link strings, one row each. Rows are made by
 * LiveLinkViewHolder's companion factory and bound with the string at their position.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LiveLinkAdapter extends RecyclerView.Adapter<LiveLinkViewHolder> {

    /**
     * Owned by the adapter; setItems copies elements in, so later changes to a caller's list don't
     * reach it.
     */
    private final ArrayList<String> items;

    public LiveLinkAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public LiveLinkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return LiveLinkViewHolder.Companion.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(LiveLinkViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        String str = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(str, "itemList[position]");
        viewHolder.bind(str);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces the whole list and redraws every row. An empty list clears all rows.
     */
    public final void setItems(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
