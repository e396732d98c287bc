/*
 * Fills one league table row from a Team: position, name, matches played, won-draw-lost, goals
 * for-against, goal difference, points, a colour strip and a logo loaded with Glide. bind also
 * tints the whole row by the isCl flag and sets a click listener that opens the team details
 * screen. Companion.create inflates the row layout without attaching it, so the RecyclerView can
 * add it.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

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
import com.bumptech.glide.RequestManager;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.live.R;

public final class StandingViewHolder extends BaseViewHolder {

    public StandingViewHolder(View itemView) {
        super(itemView);
    }

    public static final Companion companion = new Companion();

    public final void bind(Team item, boolean isCl){
        View itemView = this.itemView;
        // Both branches set a background so a recycled row never keeps the tint from a team bound
        // before it.
        if(isCl) {
            LinearLayout llContent = itemView.findViewById(R.id.llContent);
            llContent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.green_light));
        } else {
            LinearLayout llContent = itemView.findViewById(R.id.llContent);
            llContent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        }

        TextView tvNumber = itemView.findViewById(R.id.tvNumber);
        tvNumber.setText(item.getPosition());

        TextView tvTeam = itemView.findViewById(R.id.tvTeam);
        tvTeam.setText(item.getName());

        TextView tvMp = itemView.findViewById(R.id.tvMp);
        tvMp.setText(item.getGames_played());

        TextView tvWDL = itemView.findViewById(R.id.tvWDL);
        // Joins the three counts with hyphens; for example, 20 won, 5 drawn and 3 lost shows as
        // "20-5-3".
        tvWDL.setText(item.getWon() + "-" + item.getDraw() + "-" + item.getLost());

        TextView tvPlusMinus = itemView.findViewById(R.id.tvPlusMinus);
        // Uses the same format for goals; for example, 60 scored and 25 conceded reads "60-25".
        tvPlusMinus.setText(item.getGoals_scored() + "-" + item.getGoals_against());

        TextView tvGd = itemView.findViewById(R.id.tvGd);
        tvGd.setText(item.getGoal_difference());

        TextView tvPts = itemView.findViewById(R.id.tvPts);
        tvPts.setText(item.getPoints());

        // A non-empty colour string goes to Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse. The transparent branch clears a
        // colour left over from a recycled row.
        if(item.getColor().length() == 0) {
            View vColor = itemView.findViewById(R.id.vColor);
            vColor.setBackgroundColor(Color.TRANSPARENT);
        } else {
            View vColor = itemView.findViewById(R.id.vColor);
            vColor.setBackgroundColor(Color.parseColor(item.getColor()));
        }

        RequestManager glide = Glide.with(this.itemView);

        String logoPath = item.getLogo_path();
        // The grey circle placeholder shows while the logo loads. into() also replaces any earlier
        // load still pending on this recycled ImageView.
        RequestBuilder request = (RequestBuilder) glide.load(logoPath).placeholder(R.drawable.bg_grey_circle);
        ImageView imageView = itemView.findViewById(R.id.ivTeam);
        ImageView ivTeam = imageView;
        request.into(ivTeam);

        // open the team details screen for the tapped row
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = StandingViewHolder.this.itemView.getContext();
                String teamId = item.getTeam_id();
                TeamDetailsActivity.companion.start(context, teamId == null ? "" : teamId);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final StandingViewHolder create(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standing_league, parent, false);
            return new StandingViewHolder(view);
        }
    }
}
