/*
 * Lists MatchLeague rows, each built by LeagueViewHolder's factory with the app version given at
 * construction; setItems replaces the rows and appendItems adds a page after them.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class MatchLeagueAdapter extends RecyclerView.Adapter<LeagueViewHolder> {

    /**
     * Handed to each holder at creation and fixed for the adapter's life.
     */
    private final AppVersionResult appVersion;
    private final ArrayList<MatchLeague> items;

    public final void setItems(@NotNull List<MatchLeague> list) {
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Keeps existing rows and adds the new page at the end; for example, 10 rows plus a page of 5
     * gives positions 0 to 14, all redrawn.
     */
    public final void appendItems(@NotNull List<MatchLeague> list) {
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public LeagueViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Here viewType equals the position, because getItemViewType returns it, so the factory
        // receives the row index.
        return LeagueViewHolder.Companion.create(parent, viewType, appVersion);
    }

    @Override
    public void onBindViewHolder(@NotNull LeagueViewHolder holder, int position) {
        Object val = items.get(position);
        holder.bind((MatchLeague) val);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public MatchLeagueAdapter(AppVersionResult appVersion) {

        this.appVersion = appVersion;
        this.items = new ArrayList<>();

    }
}
