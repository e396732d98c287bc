/*
 * Builds and fills one news row. The Factory inflates item_news and hides both the banner and
 * rectangle ad slots. bind then writes the title and release date, loads the first image with
 * Glide and makes the row open the details screen. Neither viewType nor appVersion affects
 * creation, so rows differ only in their data.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.sports.core.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NewsViewHolder extends BaseViewHolder {
    public static final Factory factory = new Factory();

    // method
    public static final class Factory {
        public NewsViewHolder create(ViewGroup parent,
         int viewType,
         AppVersionResult appVersion) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news, parent, false);
            // All four ad views are hidden at creation, so this list shows no ads whatever the app
            // version holds.
            AdsUtils adsUtils = AdsUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            adsUtils
                    .hideAllAds(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle)
                    );
            return new NewsViewHolder(view);
        }

        private Factory() {
        }

    } 
    /**
     * Each bind replaces the row's click listener, so a recycled row opens the news it currently
     * shows. The news parameter is final so that the listener can capture it.
     */
    public final void bind(final News news) {
        Intrinsics.checkParameterIsNotNull(news, "item");
        View titleRoot = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(titleRoot, "itemView");
        TextView tvTitle = (TextView)titleRoot.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "itemView.tv");
        tvTitle.setText(news.getTitle());
        View timeRoot = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(timeRoot, "itemView");
        TextView tvTime = (TextView)timeRoot.findViewById(ViewIds.tvTime);
        Intrinsics.checkExpressionValueIsNotNull(tvTime, "itemView.tvTime");
        tvTime.setText(news.getRelease_date());
        // The first image is used; a news item with an empty image list shows the placeholder. The
        // placeholder shows while the image loads.
        RequestBuilder requestBuilder = Glide.with((View)this.itemView).load(news.getImages().isEmpty() ? null : (String)news.getImages().get(0)).placeholder(R.drawable.ic_logo_white);
        View imageRoot = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(imageRoot, "itemView");
        // into replaces any earlier Glide load on this ImageView, so a recycled row does not later
        // show a previous item's image.
        requestBuilder.into((ImageView)imageRoot.findViewById(ViewIds.iv));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Launches through the activity's companion with the row's context and the id of
                // the news captured at bind time.
                NewsDetailsActivity.Companion navigator = NewsDetailsActivity.navigator;
                View clickedRoot = NewsViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(clickedRoot, "itemView");
                Context context = clickedRoot.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                navigator.launch(context, news.getId());
            }
        });
    }

    public NewsViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }


}
