/*
 * Renders one match row with its status text from MatchStatusUtils, the date, the league, both
 * team names and logos, and a click that opens the match's details. ViewHolderFactory inflates the
 * row, and TeamMatchAdapter calls bind for each position with its team id. That team id chooses
 * which of the two status helpers fills the time and status views.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils;

import java.util.Objects;

import shared.app.core.ViewIds;

public final class TeamMatchViewHolder extends BaseViewHolder {
   /**
    * A shared factory instance, called by TeamMatchAdapter from onCreateViewHolder.
    */
   public static final ViewHolderFactory Factory = new ViewHolderFactory();

   /**
    * Views are looked up by id on every call; the two branches differ only in the status helper
    * and whether it receives teamId.
    */
   public final void bind(final Match item, String teamId) {
      // without a team id the plain match status is shown
      if (Objects.equals(teamId, "")) {
         MatchStatusUtils statusUtils = MatchStatusUtils.INSTANCE;
         Context context = this.itemView.getContext();
         TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tvTime);
         TextView dummyView = (TextView) this.itemView.findViewById(ViewIds.tvDummy);
         TextView primaryView = (TextView) this.itemView.findViewById(ViewIds.tvPrimary);
         TextView secondaryView = (TextView) this.itemView.findViewById(ViewIds.tvSecondary);
         statusUtils.showMatchStatus(context, item, timeView, dummyView, primaryView, secondaryView);
      } else {
         // Both helpers receive the same four text views, and this one also gets teamId.
         MatchStatusUtils statusUtils = MatchStatusUtils.INSTANCE;
         Context context = this.itemView.getContext();
         TextView timeView = (TextView) this.itemView.findViewById(ViewIds.tvTime);
         TextView dummyView = (TextView) this.itemView.findViewById(ViewIds.tvDummy);
         TextView primaryView = (TextView) this.itemView.findViewById(ViewIds.tvPrimary);
         TextView secondaryView = (TextView) this.itemView.findViewById(ViewIds.tvSecondary);
         statusUtils.showMatchStatusWithTeamId(context, item, timeView, dummyView, primaryView, secondaryView, teamId);
      }

      TextView textView = (TextView) this.itemView.findViewById(ViewIds.tvDate);
      textView.setText(item.getDate());
      textView = (TextView) this.itemView.findViewById(ViewIds.tvLeague);
      // The league may be null, and the text is then set to null, which a TextView shows as empty.
      League league = item.getLeague();
      textView.setText(league != null ? league.getName() : null);
      textView = (TextView) this.itemView.findViewById(ViewIds.tvTeam1);
      // The home and visitor teams are read without null checks, so both must be present.
      textView.setText(item.getLocalteam().getName());
      textView = (TextView) this.itemView.findViewById(ViewIds.tvTeam2);
      textView.setText(item.getVisitorteam().getName());
      // Glide.with(View) ties each load to the screen that holds the row, and the grey circle
      // shows while a logo loads.
      RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.itemView).load(item.getLocalteam().getLogo_path()).placeholder(R.drawable.bg_grey_circle);
      requestBuilder.into((ImageView) this.itemView.findViewById(ViewIds.ivTeam1));
      requestBuilder = (RequestBuilder) Glide.with(this.itemView).load(item.getVisitorteam().getLogo_path()).placeholder(R.drawable.bg_grey_circle);
      requestBuilder.into((ImageView) this.itemView.findViewById(ViewIds.ivTeam2));
      // Each bind replaces the listener, which captures this call's item, so a tap opens the
      // fixture bound last.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MatchDetailsActivity.Launcher launcher = MatchDetailsActivity.launcher;
            Context context = TeamMatchViewHolder.this.itemView.getContext();
            launcher.start(context, item.getFixture_id());
         }
      });
   }

   public TeamMatchViewHolder(View itemView) {
      super(itemView);
   }

   public static final class ViewHolderFactory {
      public final TeamMatchViewHolder create(ViewGroup parent) {
         // attachToRoot is false because RecyclerView attaches the row itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_match, parent, false);
         return new TeamMatchViewHolder(view);
      }

      /**
       * The constructor is private, so Factory remains the only instance.
       */
      private ViewHolderFactory() {
      }
   }
}
