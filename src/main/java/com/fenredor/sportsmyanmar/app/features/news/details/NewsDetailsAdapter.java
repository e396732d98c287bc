/*
 * Holds the paragraph strings of a news item and shows each one in a DescriptionViewHolder row. It
 * passes the app version to each row's factory, which uses it to decide on ads.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NewsDetailsAdapter extends RecyclerView.Adapter<DescriptionViewHolder> {
	
	// property:
	private final ArrayList<String> items;
	private final AppVersionResult appVersion;
    
    // methods:
    public final void setItems(List<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DescriptionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Object item = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "itemList[position]");
        holder.bind((String)item);
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return DescriptionViewHolder.factory.create(parent, viewType, this.appVersion);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder built for one
        // position at another. This matters because the factory's ad setup depends on the type.
        return position;
    }

	// constructor:
	public NewsDetailsAdapter(AppVersionResult appVersion) {
		this.appVersion = appVersion;
		items = new ArrayList();
	} 

}
