/*
 * Builds and binds the rows of the news description list. Each row is a text block with a
 * rectangle ad slot. The Factory inflates item_news_description and sets up the ad slot once, when
 * the holder is created, according to viewType. NewsDetailsAdapter sets viewType equal to the
 * row's position. bind later fills in only the text, so a row's ad state stays fixed for the life
 * of its holder.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.sports.core.ViewIds;

import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionViewHolder extends BaseViewHolder {
    /**
     * One shared Factory serves all holders; its constructor is private, so callers go through
     * this instance.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {
        /**
         * viewType is the adapter position, so the switch picks the ad for a given row. Positions
         * 0 and 2 get the Google rectangle. Position 5 gets the custom rectangle from appVersion
         * when one is set. Every other position has both rectangle views hidden; for example, the
         * row at index 3 falls through to hideAllAds.
         */
        public DescriptionViewHolder create(ViewGroup parent, int viewType, AppVersionResult appVersion) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_description, parent, false);
            switch (viewType) {
               case 0:
                  AdsUtils adsUtils = AdsUtils.INSTANCE;
                  Intrinsics.checkExpressionValueIsNotNull(view, "view");
                  ImageView ivRectangle = (ImageView)view.findViewById(ViewIds.ivAdsRectangle);
                  AdView adViewRectangle = (AdView)view.findViewById(ViewIds.adViewRectangle);
                  Intrinsics.checkExpressionValueIsNotNull(adViewRectangle, "view.adViewRectangle");
                  // The two banner arguments are null; only the rectangle image and ad view are
                  // handed over.
                  adsUtils.showGoogleRectangle(null, null, ivRectangle, adViewRectangle);
                  break;
               case 1:
               case 3:
               case 4:
               default:
                  adsUtils = AdsUtils.INSTANCE;
                  Intrinsics.checkExpressionValueIsNotNull(view, "view");
                  adsUtils.hideAllAds(null, null, (ImageView)view.findViewById(ViewIds.ivAdsRectangle), (AdView)view.findViewById(ViewIds.adViewRectangle));
                  break;
               case 2:
                  adsUtils = AdsUtils.INSTANCE;
                  Intrinsics.checkExpressionValueIsNotNull(view, "view");
                  ivRectangle = (ImageView)view.findViewById(ViewIds.ivAdsRectangle);
                  adViewRectangle = (AdView)view.findViewById(ViewIds.adViewRectangle);
                  Intrinsics.checkExpressionValueIsNotNull(adViewRectangle, "view.adViewRectangle");
                  adsUtils.showGoogleRectangle(null, null, ivRectangle, adViewRectangle);
                  break;
               case 5:
                  // A null appVersion, or one with no rectangle ads, takes the else branch and
                  // hides the slot, so showCustomRectangle never receives a null advertisement.
                  if ((appVersion != null ? appVersion.getRectangleAds() : null) != null) {
                     adsUtils = AdsUtils.INSTANCE;
                     Context context = parent.getContext();
                     Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
                     Advertisement rectangleAds = appVersion.getRectangleAds();
                     Intrinsics.checkExpressionValueIsNotNull(view, "view");
                     ivRectangle = (ImageView)view.findViewById(ViewIds.ivAdsRectangle);
                     Intrinsics.checkExpressionValueIsNotNull(ivRectangle, "view.ivAdsRectangle");
                     adsUtils.showCustomRectangle(context, rectangleAds, "news_details", null, null, ivRectangle, (AdView)view.findViewById(ViewIds.adViewRectangle));
                  } else {
                     adsUtils = AdsUtils.INSTANCE;
                     Intrinsics.checkExpressionValueIsNotNull(view, "view");
                     adsUtils.hideAllAds(null, null, (ImageView)view.findViewById(ViewIds.ivAdsRectangle), (AdView)view.findViewById(ViewIds.adViewRectangle));
                  }
                  break;
            }

            return new DescriptionViewHolder(view);
         }
        
        private Factory() {}
     }

    public DescriptionViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    /**
     * Sets only the description text and leaves the ad slot chosen in the factory as it was; a
     * null item fails the Kotlin parameter check with an exception.
     */
    public final void bind(String item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(root, "itemView");
        TextView tvDescription = (TextView)root.findViewById(ViewIds.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(tvDescription, "itemView.tvDescription");
        tvDescription.setText(item);
    }
}
