/*
 * Builds the card for one cup group: a group title above a nested vertical list of team rows.
 * createHolder inflates the card, sets up the inner RecyclerView and gives it a new
 * TeamStandingsAdapter built from the followed-team id list. createHolder also stores that adapter
 * in a static field, so the field belongs to the class rather than to any holder and always holds
 * the adapter of the most recently created card. bind writes the group name and hands the group's
 * teams to the adapter found on this card's own list.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.league.Group;
import com.fenredor.sportsmyanmar.live.R;

import java.util.ArrayList;
import java.util.List;

public final class CupGroupHolder extends BaseViewHolder {

  public static final CupGroupHolder.Companion Companion = new CupGroupHolder.Companion();
   /**
    * A single slot shared by every CupGroupHolder; each createHolder call overwrites it with the
    * newly built adapter.
    */
   private static TeamStandingsAdapter teamsAdapter;

   public CupGroupHolder(View itemView) {
      super(itemView);
   }

   public static final TeamStandingsAdapter getTeamsAdapter() {
      return teamsAdapter;
   }

   public static final void setTeamsAdapter(TeamStandingsAdapter adapter) {
      teamsAdapter = adapter;
   }

   /**
    * A null group still binds: the title gets null text and the inner adapter receives null teams.
    */
   public final void bind(Group group) {
      View itemView = this.itemView;
      TextView groupView = (TextView)itemView.findViewById(ViewIds.tvGroup);
      groupView.setText(group != null?group.getName():null);
      // Use the adapter attached to this holder's own list
      RecyclerView standings = (RecyclerView)itemView.findViewById(ViewIds.rvStandings);
      TeamStandingsAdapter adapter = (TeamStandingsAdapter)standings.getAdapter();
      // The adapter is null only if none was set on the list; createHolder always sets one before
      // the holder exists.
      if(adapter != null) {
         List teams;
         if(group != null) {
            teams = group.getTeams();
         } else {
            teams = null;
         }

         adapter.setTeams(teams);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public final CupGroupHolder createHolder(ViewGroup parent, int viewType, ArrayList<String> teamList) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standing_cup, parent, false);
         ((RecyclerView)view.findViewById(ViewIds.rvStandings)).setHasFixedSize(true);
         RecyclerView recyclerView = (RecyclerView)view.findViewById(ViewIds.rvStandings);
         // With nested scrolling off, drags and flings inside the card are left to the enclosing
         // scrolling parent.
         recyclerView.setNestedScrollingEnabled(false);
         LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
         recyclerView = (RecyclerView)view.findViewById(ViewIds.rvStandings);
         recyclerView.setLayoutManager(layoutManager);
         // The 1 equals DividerItemDecoration.VERTICAL, matching the vertical layout manager, so a
         // divider is drawn between rows.
         DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), 1);
         ((RecyclerView)view.findViewById(ViewIds.rvStandings)).addItemDecoration(dividerItemDecoration);
         // The same adapter instance is stored statically and then read back so that it is also
         // attached to this card's list.
         CupGroupHolder.setTeamsAdapter(new TeamStandingsAdapter(teamList));
         recyclerView = (RecyclerView)view.findViewById(ViewIds.rvStandings);
         recyclerView.setAdapter(CupGroupHolder.getTeamsAdapter());
         return new CupGroupHolder(view);
      }
   }
}
