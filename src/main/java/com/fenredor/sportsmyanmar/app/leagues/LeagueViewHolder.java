/*
 * Inflates and fills one league row: league name, logo and a click that opens the league's details
 * screen. Rows come from the shared static factory and are refilled by bind whenever the list
 * reuses them.
 */
package com.fenredor.sportsmyanmar.app.leagues;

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
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueViewHolder extends BaseViewHolder {
    /**
     * A single stateless factory, set once in the static block, builds every row.
     */
    public static final Factory factory;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LeagueViewHolder create(ViewGroup viewGroup, int i) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // attachToRoot is false: the RecyclerView attaches the row itself, and the parent only
            // supplies layout params for item_league.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_league, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new LeagueViewHolder(inflate);
        }
    }

    public LeagueViewHolder(View view) {
        super(view);
    }

    /**
     * Text, image request and click listener are all replaced on every call, so a reused row keeps
     * nothing from its previous league.
     */
    public final void bind(final League league) {
        Intrinsics.checkParameterIsNotNull(league, "item");
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv");
        textView.setText(league.getName());
        // bg_grey_circle is passed through placeholder(...) on the Glide request, so the row shows it in
        // place of the logo.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.itemView).load(league.getLogo_path()).placeholder(R.drawable.bg_grey_circle);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        requestBuilder.into((ImageView) view.findViewById(ViewIds.iv));
        // The listener captures the league passed to this bind, so a click always opens the league
        // the row currently shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LeaguesDetailsActivity.Companion companion = LeaguesDetailsActivity.Companion;
                View itemView = LeagueViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // Only the league id is passed to the details screen.
                companion.start(context, league.getLeague_id());
            }
        });
    }

    static {
        factory = new Factory(null);
    }
}
