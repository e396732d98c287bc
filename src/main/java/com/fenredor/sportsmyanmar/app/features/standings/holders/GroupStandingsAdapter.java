package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.league.Group;

import h.z.d.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over cup groups; every holder it creates gets the same team name list.
 */
public final class GroupStandingsAdapter extends RecyclerView.Adapter<CupGroupHolder> {
    private final ArrayList<String> teamNames;
    private final ArrayList<Group> groups;

    public GroupStandingsAdapter(ArrayList<String> teamList) {
        j_2.b(teamList, "teamList");
        teamNames = teamList;
        groups = new ArrayList<Group>();
    }

    /**
     * Replaces the whole contents; a null argument is treated as an empty source, leaving the list
     * empty instead of failing.
     */
    public final void setGroups(List<Group> groups) {
        // The backing list is cleared before copying, so later changes to the caller's list have
        // no effect here.
        this.groups.clear();
        ArrayList<Group> target = this.groups;
        List<Group> source;
        source = groups;
        if (source == null) {
            source = h.v.i_2.a();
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
        j_2.b(holder, "holder");
        holder.bind((Group) groups.get(position));
    }

    @Override
    public CupGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.b(parent, "parent");
        return CupGroupHolder.Companion.create(parent, viewType, teamNames);
    }
}
