/*
 * Shows a table with one row per team and tells each row whether that team's id appears in the
 * string list given at construction, so the holder can mark matching teams. setTeams and
 * updateTeams both replace the data and redraw the whole list.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Team;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TeamStandingsAdapter extends RecyclerView.Adapter<LeagueStandingHolder> {
    private final ArrayList<String> teamNames;
    private final ArrayList<Team> teams;

    public TeamStandingsAdapter(ArrayList<String> teamList) {
        Intrinsics.checkParameterIsNotNull(teamList, "teamList");
        teamNames = teamList;
        teams = new ArrayList<Team>();
    }

    /**
     * Replaces the contents instead of appending; null clears the table to zero rows.
     */
    public final void setTeams(List<Team> teams) {
        this.teams.clear();
        ArrayList<Team> target = this.teams;
        List<Team> source;
        source = teams;
        if (source == null) {
            source = CollectionsKt.emptyList();
        }

        target.addAll(source);
        notifyDataSetChanged();
    }

    /** The same as setTeams, under the name the league table and team overview use. */
    public final void updateTeams(List<Team> teams) {
        setTeams(teams);
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public void onBindViewHolder(LeagueStandingHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The contains check is true only when the team's id is in teamNames. For example, names
        // ["12", "40"] and a team with id "40" give true, and a null team makes it search for a
        // null entry.
        Team team = (Team) teams.get(position);
        ArrayList<String> names = teamNames;
        Team positionTeam = (Team) teams.get(position);
        holder.bind(team, CollectionsKt.contains(names, positionTeam != null ? positionTeam.getTeam_id() : null));
    }

    @Override
    public LeagueStandingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return LeagueStandingHolder.Companion.createHolder(parent, viewType);
    }

}
