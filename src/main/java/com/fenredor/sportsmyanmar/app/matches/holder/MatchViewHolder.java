/*
 * Displays one match as a list row. FACTORY.create inflates the row layout into a holder, and bind
 * fills the row from a Match. bind hands the status text to MatchStatusUtils and sets the date,
 * league and team names. It loads both team logos with Glide and makes the row open the match
 * details for that fixture. Views are found with findViewById on every bind, with no holder-side
 * caching.
 */
package com.fenredor.sportsmyanmar.app.matches.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MatchViewHolder extends BaseViewHolder {

    /**
     * Callers build holders through this factory so that the row view is inflated in one place.
     */
    public static final Companion FACTORY = new Companion(null);

    public MatchViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * match.getLeague(), getLocalteam() and getVisitorteam() must be non-null, because their names
     * are read without checks.
     */
    public final void bind(final Match match) {
        MatchStatusUtils matchStatusUtils = MatchStatusUtils.INSTANCE;
        Context context = itemView.getContext();
        TextView tvTime = (TextView) itemView.findViewById(ViewIds.tvTime);
        TextView tvDummy = (TextView) itemView.findViewById(ViewIds.tvDummy);
        TextView tvPrimary = (TextView) itemView.findViewById(ViewIds.tvPrimary);
        TextView tvSecondary = (TextView) itemView.findViewById(ViewIds.tvSecondary);
        // The four text views are passed in a fixed order: time, dummy, primary, secondary.
        // MatchStatusUtils decides what each one shows for this match.
        matchStatusUtils.showMatchStatus(context, match, tvTime, tvDummy, tvPrimary, tvSecondary);
        TextView tvDate = (TextView) itemView.findViewById(ViewIds.tvDate);
        tvDate.setText(match.getDate());
        TextView tvLeague = (TextView) itemView.findViewById(ViewIds.tvLeague);
        tvLeague.setText(match.getLeague().getName());
        TextView tvTeam1 = (TextView) itemView.findViewById(ViewIds.tvTeam1);
        tvTeam1.setText(match.getLocalteam().getName());
        TextView tvTeam2 = (TextView) itemView.findViewById(ViewIds.tvTeam2);
        tvTeam2.setText(match.getVisitorteam().getName());
        // The request is tied to the row view. The grey circle shows until the logo loads. Because
        // holders are recycled, calling into() on the same ImageView replaces the earlier request,
        // so a previous row's logo does not land here.
        RequestBuilder localTeamLogo = (RequestBuilder) Glide.with(itemView).load(match.getLocalteam().getLogo_path()).placeholder(R.drawable.bg_grey_circle);
        localTeamLogo.into((ImageView) itemView.findViewById(ViewIds.ivTeam1));
        RequestBuilder visitorTeamLogo = (RequestBuilder) Glide.with(itemView).load(match.getVisitorteam().getLogo_path()).placeholder(R.drawable.bg_grey_circle);
        visitorTeamLogo.into((ImageView) itemView.findViewById(ViewIds.ivTeam2));
        // The listener is replaced on every bind and captures this bind's match, so a recycled row
        // opens the fixture it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MatchDetailsActivity.Launcher launcher = MatchDetailsActivity.launcher;
                // The context is read at click time from the row view.
                Context context = itemView.getContext();
                launcher.start(context, match.getFixture_id());
            }
        });
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * viewType is not used, so every row uses the same layout. attachToRoot is false because
         * RecyclerView attaches the row itself.
         */
        public final MatchViewHolder create(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_to_head, parent, false);
            return new MatchViewHolder(view);
        }
    }
}
