/*
 * Shows one ad at a time on a screen with up to four ad views: a custom banner image, a Google
 * banner AdView, a custom rectangle image and a Google rectangle AdView. Each show method loads
 * its ad into one view, makes that view visible and hides whichever of the other three are
 * non-null, while hideAllAds hides every view it is given. The custom variants also send a "view"
 * report through the AdsApi repository and install a click listener that reports a "click" and
 * opens the ad link.
 */
package com.fenredor.sportsmyanmar.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.request.AdsRequest;
import com.fenredor.sportsmyanmar.live.R;

import app.api.AdsApi;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class AdsUtils implements KoinComponent {
    /**
     * The sole instance is created before the Koin lookup in the static block, because that lookup
     * calls getKoin on it.
     */
    public static final AdsUtils INSTANCE;
    private static final Lazy adsRepositoryDelegate;
    /**
     * Serves as both the success and the error consumer of the fire-and-forget reports, so
     * responses are dropped and a failed report is swallowed instead of reaching RxJava's global
     * error handler.
     */
    private static final Consumer<Object> IGNORE = new Consumer<Object>() {
        @Override
        public void accept(Object ignored) {
        }
    };

    private AdsUtils() {
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Null views are skipped; views are only hidden, and their images and click listeners stay in
     * place for a later show call.
     */
    public final void hideAllAds(ImageView ivAdsBanner, AdView adViewBanner, ImageView ivAdsRectangle, AdView adViewRectangle) {
        if(ivAdsBanner != null) {
            ivAdsBanner.setVisibility(View.GONE);
        }

        if(adViewBanner != null) {
            adViewBanner.setVisibility(View.GONE);
        }

        if(ivAdsRectangle != null) {
            ivAdsRectangle.setVisibility(View.GONE);
        }

        if(adViewRectangle != null) {
            adViewRectangle.setVisibility(View.GONE);
        }

    }

    /**
     * ivAdsBanner must be non-null. Only the first of bannerAds' images loads; with none the logo
     * placeholder stays. The other three views may be null.
     */
    public final void showCustomBanner(final Context context, final Advertisement bannerAds, final String screenName, ImageView ivAdsBanner, AdView adViewBanner, ImageView ivAdsRectangle, AdView adViewRectangle) {
        Glide.with(context).load(bannerAds.getImages().isEmpty() ? null : bannerAds.getImages().get(0)).placeholder(R.drawable.ic_logo_white).into(ivAdsBanner);
        // The report runs on the io scheduler and its result is ignored, so it does not block the
        // caller; calling this twice for the same ad sends two view reports.
        this.getAdsRepository().getAds(new AdsRequest(bannerAds.getId(), "view", screenName)).subscribeOn(Schedulers.io()).subscribe(IGNORE, IGNORE);
        // This replaces any listener from an earlier call, so a tap reports and opens only the
        // most recently shown ad.
        ivAdsBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AdsUtils.INSTANCE.getAdsRepository().getAds(new AdsRequest(bannerAds.getId(), "click", screenName)).subscribeOn(Schedulers.io()).subscribe(IGNORE, IGNORE);
                URLViewUtils.INSTANCE.showURL(context, bannerAds.getLink());
            }
        });
        ivAdsBanner.setVisibility(View.VISIBLE);
        if(adViewBanner != null) {
            adViewBanner.setVisibility(View.GONE);
        }

        if(ivAdsRectangle != null) {
            ivAdsRectangle.setVisibility(View.GONE);
        }

        if(adViewRectangle != null) {
            adViewRectangle.setVisibility(View.GONE);
        }

    }

    /**
     * Same contract as showCustomBanner, except that ivAdsRectangle is the required view.
     */
    public final void showCustomRectangle(final Context context, final Advertisement rectangleAds, final String screenName, ImageView ivAdsBanner, AdView adViewBanner, ImageView ivAdsRectangle, AdView adViewRectangle) {
        Glide.with(context).load(rectangleAds.getImages().isEmpty() ? null : rectangleAds.getImages().get(0)).placeholder(R.drawable.ic_logo_white).into(ivAdsRectangle);
        this.getAdsRepository().getAds(new AdsRequest(rectangleAds.getId(), "view", screenName)).subscribeOn(Schedulers.io()).subscribe(IGNORE, IGNORE);
        ivAdsRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AdsUtils.INSTANCE.getAdsRepository().getAds(new AdsRequest(rectangleAds.getId(), "click", screenName)).subscribeOn(Schedulers.io()).subscribe(IGNORE, IGNORE);
                URLViewUtils.INSTANCE.showURL(context, rectangleAds.getLink());
            }
        });
        if(ivAdsBanner != null) {
            ivAdsBanner.setVisibility(View.GONE);
        }

        if(adViewBanner != null) {
            adViewBanner.setVisibility(View.GONE);
        }

        ivAdsRectangle.setVisibility(View.VISIBLE);
        if(adViewRectangle != null) {
            adViewRectangle.setVisibility(View.GONE);
        }

    }

    /**
     * adViewBanner must be non-null because loadAd is called on it directly; the other three may
     * be null, and unlike the custom variants no report goes through AdsApi.
     */
    public final void showGoogleBanner(ImageView ivAdsBanner, AdView adViewBanner, ImageView ivAdsRectangle, AdView adViewRectangle) {
        adViewBanner.loadAd((new AdRequest.Builder()).build());
        if(ivAdsBanner != null) {
            ivAdsBanner.setVisibility(View.GONE);
        }

        adViewBanner.setVisibility(View.VISIBLE);
        if(ivAdsRectangle != null) {
            ivAdsRectangle.setVisibility(View.GONE);
        }

        if(adViewRectangle != null) {
            adViewRectangle.setVisibility(View.GONE);
        }

    }

    /**
     * Mirrors showGoogleBanner for the rectangle slot: adViewRectangle is required and shown last,
     * and the other three are hidden when present.
     */
    public final void showGoogleRectangle(ImageView ivAdsBanner, AdView adViewBanner, ImageView ivAdsRectangle, AdView adViewRectangle) {
        adViewRectangle.loadAd((new AdRequest.Builder()).build());
        if(ivAdsBanner != null) {
            ivAdsBanner.setVisibility(View.GONE);
        }

        if(adViewBanner != null) {
            adViewBanner.setVisibility(View.GONE);
        }

        if(ivAdsRectangle != null) {
            ivAdsRectangle.setVisibility(View.GONE);
        }

        adViewRectangle.setVisibility(View.VISIBLE);
    }

    /**
     * The first call triggers the Koin lookup and later calls return the same AdsApi; Kotlin's
     * default lazy is synchronized, so concurrent first calls still resolve it only once.
     */
    final AdsApi getAdsRepository() {
        return (AdsApi) adsRepositoryDelegate.getValue();
    }

    static {
        INSTANCE = new AdsUtils();
        // The repository is resolved lazily from Koin's root scope on first use.
        final Scope scope = INSTANCE.getKoin().getRootScope();
        adsRepositoryDelegate = LazyKt.lazy(new Function0<AdsApi>() {
            @Override
            public final AdsApi invoke() {
                return (AdsApi)scope.get(Reflection.getOrCreateKotlinClass(AdsApi.class), (Qualifier)null, (Function0)null);
            }
        });
    }
}
