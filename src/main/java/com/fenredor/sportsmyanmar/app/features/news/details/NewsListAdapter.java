/*
 * Shows a list of News items in NewsViewHolder rows and hands the app version to each factory
 * call. The adapter owns the list and refills it in full through setItems.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NewsListAdapter extends RecyclerView.Adapter<NewsViewHolder> {
	// property:
	 private final ArrayList<News> itemList;
	 private final AppVersionResult appVersion; 
    // method
    @Override
    public int getItemCount() {
        return this.itemList.size();
    } 
    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) { 
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = this.itemList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "itemList[position]");
        holder.bind((News)item);
    }
    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { 
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return NewsViewHolder.factory.create(parent, viewType, this.appVersion);
    }
    @Override
    public int getItemViewType(int position) {
        // The position also serves as the view type, so no holder is reused at another position.
        // NewsViewHolder's factory ignores the value and hides every ad slot either way.
        return position;
    }
    /**
     * Drops the old entries, copies in the given list, then has RecyclerView rebind everything; an
     * empty list leaves no rows.
     */
    public final void setItems(List<News> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.itemList.clear();
        this.itemList.addAll(list);
        this.notifyDataSetChanged();
    } 
    public NewsListAdapter(AppVersionResult appVersion) {
        this.appVersion = appVersion;
        this.itemList = new ArrayList();
    }
}
