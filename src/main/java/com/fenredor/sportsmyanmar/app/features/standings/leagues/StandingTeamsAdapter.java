/*
 * Backs a standings list: it holds its own list of teams and binds each row with a flag telling
 * whether the team is followed. The followed-id list is kept by reference, so later changes by the
 * caller show up in subsequent binds.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Team;

import java.util.ArrayList;
import java.util.List;

public final class StandingTeamsAdapter extends RecyclerView.Adapter<StandingViewHolder> {

  private final ArrayList<Team> teams = new ArrayList<>();
  private final ArrayList<String> teamIds;

   public StandingTeamsAdapter(ArrayList<String> teamList) {
      super();
      this.teamIds = teamList;
   }

   public final void updateTeams(List<Team> list) {
      this.teams.clear();
      this.teams.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.teams.size();
   }

   @Override
   public void onBindViewHolder(StandingViewHolder holder, int position) {
      Object item = this.teams.get(position);
      // Following is decided by equals on team ids; with teamIds ["12"], a team whose id is "12"
      // is bound as followed.
      holder.bind((Team)item, this.teamIds.contains(((Team)this.teams.get(position)).getTeam_id()));
   }

   @Override
   public StandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return StandingViewHolder.companion.create(parent, viewType);
   }
}
