/*
 * Renders one match of a team as a tile with a score badge, the opponent's logo, and a line
 * coloured green, red or grey by the outcome for the given team. SeasonViewHolderFactory inflates
 * the tile and decides once, from its lastItem flag, whether that line is visible. bind then fills
 * in the score, logo and colours, and sets a click that opens the match's details.
 * TeamSeasonAdapter supplies the flag through its per-position view types and calls bind with its
 * own team id.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;

import java.util.Objects;

import shared.app.core.ViewIds;

public final class TeamSeasonViewHolder extends BaseViewHolder {
   /**
    * A shared factory instance, called by TeamSeasonAdapter from onCreateViewHolder.
    */
   public static final SeasonViewHolderFactory Factory = new SeasonViewHolderFactory();

   /**
    * Views are looked up by id on every call, and each field is set again, so a recycled holder
    * shows only the match bound last.
    */
   public final void bind(String teamId, final Match item) {
      TextView resultView = (TextView) this.itemView.findViewById(ViewIds.tvResult);
      StringBuilder result = new StringBuilder();
      // For example, scores 2 and 1 give the text "2 - 1".
      result.append(item.getLocalteam_score());
      result.append(" - ");
      result.append(item.getVisitorteam_score());
      resultView.setText(result.toString());
      String winnerTeamId = item.getWinner_team_id();
      // White text stays for the green and red branches, and only the empty-winner branch
      // overrides it with the primary text colour.
      int textColor = R.color.white;
      int backgroundRes;
      int lineColor;
      // Objects.equals accepts null, so a null winner id matches neither the empty string nor a
      // non-null teamId and takes the red branch.
      if (Objects.equals(winnerTeamId, "")) {
         backgroundRes = R.drawable.bg_grey_light_round_corner_4;
         textColor = R.color.textColorPrimary;
         lineColor = R.color.grey_light;
      } else if (Objects.equals(winnerTeamId, teamId)) {
         backgroundRes = R.drawable.bg_green_round_corner_4;
         lineColor = R.color.green;
      } else {
         backgroundRes = R.drawable.bg_red_round_corner_4;
         lineColor = R.color.red;
      }

      // show the opponent's logo
      if (Objects.equals(teamId, item.getLocalteam().getTeam_id())) {
         // The grey corner drawable shows while Glide loads the logo.
         RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.itemView.getContext()).load(item.getVisitorteam().getLogo_path()).placeholder(R.drawable.bg_corner_grey);
         requestBuilder.into((ImageView) this.itemView.findViewById(ViewIds.ivTeam));
      } else {
         RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.itemView.getContext()).load(item.getLocalteam().getLogo_path()).placeholder(R.drawable.bg_corner_grey);
         requestBuilder.into((ImageView) this.itemView.findViewById(ViewIds.ivTeam));
      }

      resultView = (TextView) this.itemView.findViewById(ViewIds.tvResult);
      // Colour and drawable resources are resolved through ContextCompat against the item view's
      // context.
      resultView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), textColor));
      resultView = (TextView) this.itemView.findViewById(ViewIds.tvResult);
      resultView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), backgroundRes));
      // The line's visibility is set once in the factory, and here only its colour changes with
      // each bound match.
      View lastMatchView = this.itemView.findViewById(ViewIds.vLastMatch);
      lastMatchView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), lineColor));
      // Each bind replaces the listener, which captures this call's item, so a tap opens the
      // fixture bound last.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MatchDetailsActivity.Launcher launcher = MatchDetailsActivity.launcher;
            Context context = TeamSeasonViewHolder.this.itemView.getContext();
            launcher.start(context, item.getFixture_id());
         }
      });
   }

   public TeamSeasonViewHolder(View itemView) {
      super(itemView);
   }

   public static final class SeasonViewHolderFactory {
      /**
       * Visibility is fixed only here, so a holder must not be rebound to a row with a different
       * lastItem; TeamSeasonAdapter keeps this true by giving every position its own view type.
       */
      public final TeamSeasonViewHolder create(ViewGroup parent, int viewType, boolean lastItem) {
         // attachToRoot is false because RecyclerView attaches the row itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_form, parent, false);
         View lastMatchView;
         int visibility;
         if (lastItem) {
            lastMatchView = view.findViewById(ViewIds.vLastMatch);
            // 0 is View.VISIBLE, so only the last row shows the line.
            visibility = 0;
         } else {
            lastMatchView = view.findViewById(ViewIds.vLastMatch);
            // 4 is View.INVISIBLE, which hides the line but keeps its layout space.
            visibility = 4;
         }

         lastMatchView.setVisibility(visibility);
         return new TeamSeasonViewHolder(view);
      }

      /**
       * The constructor is private, so Factory remains the only instance.
       */
      private SeasonViewHolderFactory() {
      }
   }
}
