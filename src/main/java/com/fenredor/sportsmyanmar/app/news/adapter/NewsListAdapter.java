/*
 * Holds a list of News items for a RecyclerView and builds one holder per position, choosing
 * between two holder classes by position and passing the ads flag and app version on to the holder
 * factories. Items arrive only through appendItems and replaceItems, and each of these triggers a
 * full rebind.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;

import java.util.ArrayList;
import java.util.List;

public final class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean adsEnabled;
    private final AppVersionResult appVersion;
    private final ArrayList<News> items;

    public NewsListAdapter(boolean adsEnabled, AppVersionResult appVersion) {
        this.adsEnabled = adsEnabled;
        this.appVersion = appVersion;
        this.items = new ArrayList<>();
    }

    /**
     * Adds the items to the end in order, and duplicates are kept.
     */
    public final void appendItems(List<News> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Passing an empty list leaves the adapter with zero items.
     */
    public final void replaceItems(List<News> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view type equals the position, so position 14 gives 14 % 5 = 4 and uses NewsViewHolder,
     * while position 10 gives 0 and uses NewsViewHolder2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // every fifth position uses the alternative holder layout
        return viewType % 5 == 0
                ? NewsViewHolder2.FACTORY.create(parent, viewType, adsEnabled, appVersion)
                : NewsViewHolder.factory.create(parent, viewType, adsEnabled, appVersion);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of neither class is left unbound.
        if (holder instanceof NewsViewHolder2) {
            ((NewsViewHolder2) holder).bind(items.get(position));
        } else if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(items.get(position));
        }
    }

    // the position is the view type, so holders can place ads by position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
