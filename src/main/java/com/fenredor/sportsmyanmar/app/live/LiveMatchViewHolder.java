/*
 * Renders one Match as a row of a list and creates rows for it. Companion.create inflates the row
 * layout and, depending on the view type, either shows the rectangle ad views through AdsUtils or
 * hides them all, so ad visibility is fixed when the holder is created, not when it is bound. bind
 * fills the league and team names, loads the three logos with Glide and lets MatchStatusUtils fill
 * the status, primary and secondary texts. It also installs a click listener that posts the
 * match's fixture id as a LiveMatchClickEvent on RxBus.
 */
package com.fenredor.sportsmyanmar.app.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.event.LiveMatchClickEvent;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils;
import com.fenredor.sportsmyanmar.utils.RxBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveMatchViewHolder extends BaseViewHolder {

    public LiveMatchViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads league, local team and visitor team without null checks, so each must be non-null or
     * this throws. It runs again for every match a recycled holder shows and overwrites every
     * field it sets.
     */
    public final void bind(Match item) {
        ((TextView) itemView.findViewById(ViewIds.tvLeague)).setText(item.getLeague().getName());
        ((TextView) itemView.findViewById(ViewIds.tvLocalTeam)).setText(item.getLocalteam().getName());
        ((TextView) itemView.findViewById(ViewIds.tvVisitorTeam)).setText(item.getVisitorteam().getName());

        // Each logo request shows the grey placeholder until the image arrives. Loading into the
        // same ImageView again replaces a still-pending request from an earlier bind.
        Glide.with(itemView)
                .load(item.getLeague().getLogo_path())
                .placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) itemView.findViewById(ViewIds.ivLeague));

        Glide.with(itemView)
                .load(item.getLocalteam().getLogo_path())
                .placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) itemView.findViewById(ViewIds.ivLocalTeam));

        Glide.with(itemView)
                .load(item.getVisitorteam().getLogo_path())
                .placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) itemView.findViewById(ViewIds.ivVisitorTeam));

        MatchStatusUtils.INSTANCE.showMatchStatusForDetails(
                itemView.getContext(),
                item,
                (TextView) itemView.findViewById(ViewIds.tvStatus),
                (TextView) itemView.findViewById(ViewIds.tvPrimary),
                (TextView) itemView.findViewById(ViewIds.tvSecondary),
                null);

        // A fresh listener on each bind replaces the previous match's listener, so a recycled row
        // never posts a stale fixture id.
        itemView.setOnClickListener(new MatchClickListener(item));
    }

    // Posts the clicked match's fixture id on the event bus.
    static final class MatchClickListener implements View.OnClickListener {

        /**
         * Captured at bind time; its fixture id is read only when the row is tapped.
         */
        final Match match;

        MatchClickListener(Match match) {
            this.match = match;
        }

        @Override
        public final void onClick(View view) {
            RxBus.INSTANCE.get().post(new LiveMatchClickEvent(match.getFixture_id()));
        }

    }

    public static final LiveMatchViewHolder.Companion Companion = new LiveMatchViewHolder.Companion(null);

    public static final class Companion {

        /**
         * viewType selects the ad setup: 1 and 4 show the rectangle ads, while any other value,
         * such as 0 or 2, hides banner and rectangle alike.
         */
        public final LiveMatchViewHolder create(ViewGroup parent, int viewType) {
            int layoutId = R.layout.item_live_match;
            // Passing parent with attachToRoot false gives the root the parent's layout params but
            // leaves it detached, so the caller can attach it later.
            View view = LayoutInflater.from((parent.getContext())).inflate(layoutId, parent, false);

            switch (viewType) {
                case 1:
                    AdsUtils.INSTANCE.showGoogleRectangle(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle));
                    break;

                case 4:
                    AdsUtils.INSTANCE.showGoogleRectangle(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle));
                    break;

                default:
                    AdsUtils.INSTANCE.hideAllAds(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle));
                    break;
            }

            return new LiveMatchViewHolder(view);
        }

        private Companion() {
        }

        /**
         * Public entry that ignores its marker and delegates to the private constructor; the
         * static Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }

}
