/*
 * Binds one row of a league table for a team: rank, name, matches played, a won-drawn-lost string,
 * goals scored-against, goal difference, points, a colour strip and a logo. A tap on the row opens
 * the team details screen for that team's id. Followed teams get a light green background and
 * others a white one. A null team still binds: every text shows "null", the colour strip is
 * cleared and a tap opens details with an empty id.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.live.R;

public final class LeagueStandingHolder extends BaseViewHolder {

  public static final LeagueStandingHolder.Companion Companion = new LeagueStandingHolder.Companion();

   public LeagueStandingHolder(View itemView) {
      super(itemView);
   }

   /**
    * Both branches set a background because holders are recycled; setting it only for followed
    * teams would leave a reused row green.
    */
   public final void bind(final Team team, boolean isFollowing) {
      // Works as a flag: it stays 1 unless the team has a non-null, non-empty colour string, which
      // sets it to 0.
      int colorMissing = 1;
      View itemView;
      if(isFollowing) {
         itemView = this.itemView;
         LinearLayout content = (LinearLayout)itemView.findViewById(ViewIds.llContent);
         itemView = this.itemView;
         content.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.green_light));
      } else {
         itemView = this.itemView;
         LinearLayout content = (LinearLayout)itemView.findViewById(ViewIds.llContent);
         itemView = this.itemView;
         content.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
      }

      itemView = this.itemView;
      TextView numberView = (TextView)itemView.findViewById(ViewIds.tvNumber);
      // Rank is the adapter position plus one, so the row at position 0 shows "1".
      numberView.setText(String.valueOf(this.getAdapterPosition() + 1));
      itemView = this.itemView;
      TextView textView = (TextView)itemView.findViewById(ViewIds.tvTeam);
      String text;
      if(team != null) {
         text = team.getName();
      } else {
         text = null;
      }

      textView.setText(text);
      itemView = this.itemView;
      TextView playedView = (TextView)itemView.findViewById(ViewIds.tvMp);
      String value;
      if(team != null) {
         value = team.getGames_played();
      } else {
         value = null;
      }

      // value is a String, so String.valueOf on null shows the text "null" rather than throwing.
      playedView.setText(String.valueOf(value));
      itemView = this.itemView;
      textView = (TextView)itemView.findViewById(ViewIds.tvWDL);
      StringBuilder record = new StringBuilder();
      if(team != null) {
         value = team.getWon();
      } else {
         value = null;
      }

      // Joins won, drawn and lost with dashes; for example won "5", draw "2", lost "1" gives
      // "5-2-1".
      record = record.append(String.valueOf(value)).append('-');
      if(team != null) {
         value = team.getDraw();
      } else {
         value = null;
      }

      record = record.append(String.valueOf(value)).append('-');
      if(team != null) {
         value = team.getLost();
      } else {
         value = null;
      }

      textView.setText(record.append(String.valueOf(value)).toString());
      itemView = this.itemView;
      textView = (TextView)itemView.findViewById(ViewIds.tvPlusMinus);
      StringBuilder goals = new StringBuilder();
      if(team != null) {
         value = team.getGoals_scored();
      } else {
         value = null;
      }

      // Goals read scored then against, so 14 scored and 6 conceded shows "14-6".
      goals = goals.append(String.valueOf(value)).append('-');
      if(team != null) {
         value = team.getGoals_against();
      } else {
         value = null;
      }

      textView.setText(goals.append(String.valueOf(value)).toString());
      itemView = this.itemView;
      textView = (TextView)itemView.findViewById(ViewIds.tvGd);
      String colorCode;
      if(team != null) {
         value = team.getGoal_difference();
      } else {
         value = null;
      }

      textView.setText(String.valueOf(value));
      itemView = this.itemView;
      textView = (TextView)itemView.findViewById(ViewIds.tvPts);
      if(team != null) {
         value = team.getPoints();
      } else {
         value = null;
      }

      textView.setText(String.valueOf(value));
      CharSequence color;
      if(team != null) {
         color = team.getColor();
      } else {
         color = null;
      }

      if(color != null && color.length() != 0) {
         colorMissing = 0;
      }

      // A missing colour sets the strip to 0, a fully transparent ARGB value, which also clears a
      // colour left by the previous team on a recycled row.
      if(colorMissing != 0) {
         View colorItemView = this.itemView;
         colorItemView.findViewById(ViewIds.vColor).setBackgroundColor(0);
      } else {
         itemView = this.itemView;
         View colorView = itemView.findViewById(ViewIds.vColor);
         if(team != null) {
            colorCode = team.getColor();
         } else {
            colorCode = null;
         }

         // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
         // IllegalArgumentException for a string it cannot parse.
         colorView.setBackgroundColor(Color.parseColor(colorCode));
      }

      if(team != null) {
         text = team.getLogo_path();
      } else {
         text = null;
      }

      // The grey circle placeholder shows until the logo loads from the team's logo path.
      RequestBuilder request = (RequestBuilder)Glide.with(this.itemView).load(text).placeholder(R.drawable.bg_grey_circle);
      View logoItemView = this.itemView;
      request.into((ImageView)logoItemView.findViewById(ViewIds.ivTeam));
      // A new listener is set on every bind so it captures this bind's team, not the team a
      // recycled row showed before.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TeamDetailsActivity.Companion companion = TeamDetailsActivity.Companion;
            View itemView = LeagueStandingHolder.this.itemView;
            Context context = itemView.getContext();
            Team clickedTeam = team;
            String teamId;
            if(clickedTeam != null) {
               teamId = clickedTeam.getTeam_id();
            } else {
               teamId = null;
            }

            // A missing team or team id becomes "", so the details screen is still started, with
            // an empty id.
            if(teamId == null) {
               teamId = "";
            }

            companion.start(context, teamId);
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }

      public final LeagueStandingHolder createHolder(ViewGroup parent, int viewType) {
         // Inflated with attachToRoot false; RecyclerView attaches the row itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standing_league, parent, false);
         LeagueStandingHolder.Companion companion = LeagueStandingHolder.Companion;
         return new LeagueStandingHolder(view);
      }
   }
}
