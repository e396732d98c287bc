/*
 * Shows one match inside a league row: status and time text, both team names and logos, and a tap
 * target that opens the match details. Companion.create only inflates the layout; bind fills it
 * and can run again on the same view for another match.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils;

public final class MatchViewHolder extends BaseViewHolder {

    public static final Companion Companion = new Companion();

    public MatchViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {

        private Companion() {}

        public final MatchViewHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match, parent, false);
            return new MatchViewHolder(view);
        }
    }

    public final void bind(final Match item) {
        // MatchStatusUtils decides from the match what the time view and the three status text
        // views show; this holder only passes the views in.
        MatchStatusUtils.INSTANCE.showMatchStatus(itemView.getContext(), item,
                (TextView) itemView.findViewById(R.id.tvTime),
                (TextView) itemView.findViewById(R.id.tvDummy),
                (TextView) itemView.findViewById(R.id.tvPrimary),
                (TextView) itemView.findViewById(R.id.tvSecondary));
        ((TextView) itemView.findViewById(R.id.tvTeam1)).setText(item.getLocalteam().getName());
        ((TextView) itemView.findViewById(R.id.tvTeam2)).setText(item.getVisitorteam().getName());

        // Glide loads each logo asynchronously, showing a grey circle placeholder until the image
        // arrives. The local team goes to ivTeam1 and the visitor team to ivTeam2, matching the
        // name order above.
        Glide.with(itemView)
                .load(item.getLocalteam().getLogo_path())
                .placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) itemView.findViewById(R.id.ivTeam1));

        Glide.with(itemView)
                .load(item.getVisitorteam().getLogo_path())
                .placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) itemView.findViewById(R.id.ivTeam2));

        // The listener captures this item, so binding again replaces it and a tap opens the
        // fixture id of the last bound match.
        itemView.setOnClickListener(v -> MatchDetailsActivity.Companion.start(
                itemView.getContext(), item.getFixture_id()));
    }
}
