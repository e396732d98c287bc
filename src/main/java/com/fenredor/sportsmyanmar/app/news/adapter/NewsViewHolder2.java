/*
 * Shows one news item with its title, release date and first image, and opens the item's detail
 * screen on tap. Factory.create inflates the row layout and uses the view type to decide which of
 * four ad views stay visible. Type 0 shows a custom banner when isPremium is set and banner data
 * exists, types 4 and 9 show the Google rectangle, and type 14 shows a custom rectangle when
 * rectangle data exists. Every other case hides all ads. bind fills only the content views and the
 * click listener and never touches the ads.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.news.details.NewsDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsViewHolder2 extends BaseViewHolder {
    public NewsViewHolder2(View itemView) {
        super(itemView);
    }

    public static final NewsViewHolder2.Factory FACTORY = new Factory(null);

    /**
     * Runs on every bind, so it looks up the views by id each time and replaces the click
     * listener. The listener captures this item, so a recycled row opens the item bound to it most
     * recently.
     */
    public final void bind(News item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView tv = itemView.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "itemView.tv");
        tv.setText(item.getTitle());
        TextView tvTime = itemView.findViewById(ViewIds.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(tvTime, "itemView.tvTime");
        tvTime.setText(item.getRelease_date());
        // firstOrNull gives null for an empty image list instead of throwing.
        RequestBuilder request = (RequestBuilder) Glide.with(itemView)
                .load(CollectionsKt.firstOrNull(item.getImages()))
                .centerCrop();
        // Crossfades for 400 ms when the loaded image replaces the placeholder.
        request.transition(DrawableTransitionOptions.withCrossFade(400));
        RequestBuilder placeholderRequest = (RequestBuilder) request.placeholder(R.drawable.ic_logo_white);
        placeholderRequest.into((ImageView) itemView.findViewById(ViewIds.iv));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Passes the id as a string and uses the row's context at click time.
                NewsDetailsActivity.navigator.launch(itemView.getContext(), item.getId().toString());
            }
        });
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every view type inflates the same layout; only the ad visibility differs. app may be
         * null, and then types 0 and 14 hide all ad views.
         */
        public final NewsViewHolder2 create(ViewGroup parent, int viewType, boolean isPremium
                , AppVersionResult app) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news_header, parent, false);
            // For example, type 14 with rectangle data shows the custom rectangle, type 0 with
            // isPremium false hides all four ad views, and type 7 falls to default and hides them
            // all.
            switch (viewType) {
                case 0:
                    // Type 0 needs both isPremium and banner data to show the custom banner; if
                    // either is missing, all ads are hidden.
                    if (isPremium) {
                        if (app != null && app.getBannerAds() != null) {
                            AdsUtils.INSTANCE.showCustomBanner(parent.getContext(),
                                    app.getBannerAds(),
                                    "news",
                                    view.findViewById(ViewIds.ivAdsBanner),
                                    view.findViewById(ViewIds.adViewBanner),
                                    view.findViewById(ViewIds.ivAdsRectangle),
                                    view.findViewById(ViewIds.adViewRectangle));
                        } else {
                            AdsUtils.INSTANCE.hideAllAds(view.findViewById(ViewIds.ivAdsBanner)
                                    , view.findViewById(ViewIds.adViewBanner), view.findViewById(ViewIds.ivAdsRectangle)
                                    , view.findViewById(ViewIds.adViewRectangle));
                        }
                    } else {
                        AdsUtils.INSTANCE.hideAllAds(view.findViewById(ViewIds.ivAdsBanner)
                                , view.findViewById(ViewIds.adViewBanner)
                                , view.findViewById(ViewIds.ivAdsRectangle)
                                , view.findViewById(ViewIds.adViewRectangle));
                    }
                    break;
                // Types 4 and 9 show the Google rectangle whatever the values of isPremium and
                // app.
                case 4:
                    AdsUtils.INSTANCE.showGoogleRectangle(view.findViewById(ViewIds.ivAdsBanner)
                            , view.findViewById(ViewIds.adViewBanner)
                            , view.findViewById(ViewIds.ivAdsRectangle)
                            , view.findViewById(ViewIds.adViewRectangle)
                    );
                    break;
                case 9:
                    AdsUtils.INSTANCE.showGoogleRectangle(view.findViewById(ViewIds.ivAdsBanner)
                            , view.findViewById(ViewIds.adViewBanner)
                            , view.findViewById(ViewIds.ivAdsRectangle)
                            , view.findViewById(ViewIds.adViewRectangle)
                    );
                    break;
                case 14:
                    // Type 14 ignores isPremium; only the presence of rectangle data decides what
                    // is shown.
                    if (app != null && app.getRectangleAds() != null) {
                        AdsUtils.INSTANCE.showCustomRectangle(parent.getContext(),
                                app.getRectangleAds(),
                                "news",
                                view.findViewById(ViewIds.ivAdsBanner),
                                view.findViewById(ViewIds.adViewBanner),
                                view.findViewById(ViewIds.ivAdsRectangle),
                                view.findViewById(ViewIds.adViewRectangle));
                    } else {
                        AdsUtils.INSTANCE.hideAllAds(view.findViewById(ViewIds.ivAdsBanner)
                                , view.findViewById(ViewIds.adViewBanner)
                                , view.findViewById(ViewIds.ivAdsRectangle)
                                , view.findViewById(ViewIds.adViewRectangle));
                    }
                    break;
                default:
                    AdsUtils.INSTANCE.hideAllAds(view.findViewById(ViewIds.ivAdsBanner)
                            , view.findViewById(ViewIds.adViewBanner)
                            , view.findViewById(ViewIds.ivAdsRectangle)
                            , view.findViewById(ViewIds.adViewRectangle));
                    break;
            }
            return new NewsViewHolder2(view);
        }
    }
}
