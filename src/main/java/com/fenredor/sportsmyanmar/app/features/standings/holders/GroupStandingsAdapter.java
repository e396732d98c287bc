/*
 * Shows one row per league group in a RecyclerView; setGroups replaces the whole list and redraws,
 * and every holder created gets the same team-name list that was passed to the constructor.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.league.Group;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GroupStandingsAdapter extends RecyclerView.Adapter<CupGroupHolder> {
    private final ArrayList<String> teamNames;
    private final ArrayList<Group> groups;

    public GroupStandingsAdapter(ArrayList<String> teamList) {
        Intrinsics.checkParameterIsNotNull(teamList, "teamList");
        teamNames = teamList;
        groups = new ArrayList<Group>();
    }

    /**
     * Clears before copying, so repeated calls replace the rows rather than append to them; a null
     * argument leaves the adapter empty. For example, three groups followed by a call with null
     * gives an item count of zero.
     */
    public final void setGroups(List<Group> groups) {
        this.groups.clear();
        ArrayList<Group> target = this.groups;
        List<Group> source;
        source = groups;
        if (source == null) {
            source = CollectionsKt.emptyList();
        }

        target.addAll(source);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(CupGroupHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind((Group) groups.get(position));
    }

    @Override
    public CupGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is passed through unchanged; this adapter does not override getItemViewType, so
        // it is always the default type.
        return CupGroupHolder.Companion.createHolder(parent, viewType, teamNames);
    }
}
