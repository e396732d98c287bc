package com.fenredor.sportsmyanmar.app.teams.season;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a team's matches as form rows; whether a row is last is fixed when its holder is created.
 */
public final class TeamSeasonAdapter extends RecyclerView.Adapter<TeamSeasonViewHolder> {
   private final ArrayList<Match> matches;
   private final String teamId;

   /**
    * Copies the elements and redraws every row; an empty list shows no rows.
    */
   public final void setMatches(List<Match> list) {
      this.matches.clear();
      this.matches.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.matches.size();
   }

   @Override
   public TeamSeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // the view type holds the position and whether the row is last, so the last row is known here
      return TeamSeasonViewHolder.Factory.create(parent, viewType / 2, viewType % 2 == 1);
   }

   @Override
   public void onBindViewHolder(TeamSeasonViewHolder holder, int position) {
      String teamId = this.teamId;
      Match match = this.matches.get(position);
      holder.bind(teamId, match);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      // Must stay position * 2, plus 1 for the last row: onCreateViewHolder decodes both. Example:
      // with 5 matches, viewType 9 is the last row.
      return position * 2 + (position == this.matches.size() - 1 ? 1 : 0);
   }

   public TeamSeasonAdapter(String teamId) {
      super();
      this.teamId = teamId;
      this.matches = new ArrayList<>();
   }
}
