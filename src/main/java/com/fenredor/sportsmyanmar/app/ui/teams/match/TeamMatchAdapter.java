/*
 * Holds a team's matches for a RecyclerView and binds each one to a TeamMatchViewHolder with the
 * adapter's team id. setMatches replaces the whole list and redraws every row.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchAdapter extends RecyclerView.Adapter<TeamMatchViewHolder> {
   private final String teamId;
   /**
    * The adapter owns this list, and setMatches copies callers' elements into it instead of
    * keeping their list.
    */
   private final ArrayList<Match> matches;

   public final void setMatches(List<Match> list) {
      this.matches.clear();
      this.matches.addAll(list);
      // This is a full refresh, with no per-item change animation.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.matches.size();
   }

   @Override
   public TeamMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return TeamMatchViewHolder.Factory.create(parent);
   }

   @Override
   public void onBindViewHolder(TeamMatchViewHolder holder, int position) {
      Match match = this.matches.get(position);
      holder.bind(match, this.teamId);
   }

   @Override
   public long getItemId(int position) {
      // Ids equal positions, so the same id can name a different match after setMatches.
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      // Each position gets its own view type, so a holder is reused only at its own position;
      // onCreateViewHolder builds the same layout for every type.
      return position;
   }

   public TeamMatchAdapter(String teamId) {
      super();
      this.teamId = teamId;
      this.matches = new ArrayList<>();
   }
}
