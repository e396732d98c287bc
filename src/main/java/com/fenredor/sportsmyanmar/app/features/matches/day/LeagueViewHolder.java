/*
 * Builds and binds one league row of a day's match list. The row has a header with the league logo
 * and name, a nested vertical list of that league's matches, and an ad area. Companion.create
 * inflates the row, attaches a fresh MatchAdapter to the inner RecyclerView and sets the ad
 * content once from the slot number, so rebinding the holder leaves the ads as they were. bind
 * then fills the header and hands the league's matches to the adapter already attached to the
 * inner list.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;
import kotlin.text.StringsKt;

public final class LeagueViewHolder extends BaseViewHolder {

    /**
     * Shared by every instance. Each create call overwrites it with the new row's adapter, so it
     * points to the adapter of the most recently created row, which is not necessarily the row
     * being bound.
     */
    private static MatchAdapter adapter;

    public static final Companion Companion = new Companion();

    public static final MatchAdapter getAdapter() {
        return adapter;
    }

    public static final void setAdapter(MatchAdapter adapter) {

        LeagueViewHolder.adapter = adapter;
    }

    public LeagueViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Runs once per new holder. adSlot and result only shape the ad area here; result may be
         * null, and then the custom-ad slots fall back to hiding all ads.
         */
        public final LeagueViewHolder create(ViewGroup parent, int adSlot, AppVersionResult result) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match_league, parent, false);

            ((RecyclerView) view.findViewById(R.id.rvMatch)).setHasFixedSize(true);
            ((RecyclerView) view.findViewById(R.id.rvMatch)).setNestedScrollingEnabled(false);
            // The inner list has nested scrolling turned off just above, so scroll gestures go to
            // the outer list; this manager stacks the matches vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);

            ((RecyclerView) view.findViewById(R.id.rvMatch)).setLayoutManager(layoutManager);
            // Each row gets a new adapter; bind later fetches it back from the RecyclerView rather
            // than from the static field.
            adapter = new MatchAdapter();
            ((RecyclerView) view.findViewById(R.id.rvMatch)).setAdapter(adapter);

            // The slot value selects which kind of ad is shown in this row
            switch (adSlot) {
                // Slot 0 shows the custom banner from result, tagged "home", when result carries
                // one; otherwise all four ad views are hidden.
                case 0:
                    if (result != null && result.getBannerAds() != null) {
                        AdsUtils.INSTANCE.showCustomBanner(parent.getContext(), result.getBannerAds(),
                                "home", (ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner), (ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));
                    } else {
                        AdsUtils.INSTANCE.hideAllAds((ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner), (ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));
                    }
                    break;
                // Slots 1 and 2 ignore result and show the Google banner or the Google rectangle
                // view.
                case 1:
                    AdsUtils.INSTANCE.showGoogleBanner((ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner),(ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));
                    break;
                case 2:
                    AdsUtils.INSTANCE.showGoogleRectangle((ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner),(ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));

                    break;
                // Slot 5 mirrors slot 0 using rectangle ads; for example, a null result or a null
                // getRectangleAds() hides all four views.
                case 5:
                    if (result != null && result.getRectangleAds() != null) {
                        AdsUtils.INSTANCE.showCustomRectangle(parent.getContext(), result.getRectangleAds(),
                                "home", (ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner), (ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));

                    }
                    else {
                        AdsUtils.INSTANCE.hideAllAds((ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner), (ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));
                    }

                    // Any other slot, including 3 and 4, hides every ad view.
                    break;default:
                        AdsUtils.INSTANCE.hideAllAds((ImageView) view.findViewById(R.id.ivAdsBanner), (AdView) view.findViewById(R.id.adViewBanner), (ImageView) view.findViewById(R.id.ivAdsRectangle), (AdView) view.findViewById(R.id.adViewRectangle));
                        break;
            }

            return new LeagueViewHolder(view);
        }
    }

    /**
     * Fills the header and the inner list for one league and makes the header open that league's
     * details screen by league id. It runs on every rebind, while the ads chosen in create stay
     * unchanged.
     */
    public final void bind(final MatchLeague item) {
        // The match ignores case, so "favourite" or "FAVOURITE" also gets the star icon, no arrow
        // and the bare name; the header stays clickable either way.
        if (StringsKt.equals(item.getName(), "Favourite", true)) {
            Glide.with(itemView)
                    .load(R.drawable.ic_star_selected)
                    .placeholder(R.drawable.bg_grey_circle)
                    .into((ImageView) itemView.findViewById(R.id.ivLeague));
            ((ImageView) itemView.findViewById(R.id.ivNext)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tvLeague)).setText(String.valueOf(item.getName()));
        } else {
            // Regular leagues load the logo from its path behind a grey circle placeholder, show
            // the arrow and label the row as name plus country; for example, "Cup" and "Spain"
            // give "Cup (Spain)".
            Glide.with(itemView)
                    .load(item.getLogo_path())
                    .placeholder(R.drawable.bg_grey_circle)
                    .into((ImageView) itemView.findViewById(R.id.ivLeague));
            ((ImageView) itemView.findViewById(R.id.ivNext)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.tvLeague)).setText(item.getName() + " (" + item.getCountry_name() + ")");
        }
        // Read back from the inner RecyclerView so each row updates its own adapter; if no adapter
        // is attached, the match items are skipped.
        MatchAdapter matchAdapter = (MatchAdapter) ((RecyclerView) itemView.findViewById(R.id.rvMatch)).getAdapter();
        if (matchAdapter != null) {
            matchAdapter.setItems(item.getMatches());
        }

        ((LinearLayout) itemView.findViewById(R.id.llLeague)).setOnClickListener(v -> LeaguesDetailsActivity.companion
                .launch(itemView.getContext(), item.getLeague_id()));

    }
}
