/*
 * Shows one news item in a RecyclerView row and opens its details screen on tap, while the nested
 * factory inflates the row and decides once, by position, which ad slots it shows. The adapter
 * uses the position as the view type, so a holder is only reused for its own position, and the ad
 * choice made in create stays right for its later binds. bind fills in the title, release date and
 * first image on every bind.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.news.details.NewsDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

public final class NewsViewHolder extends BaseViewHolder {
    /**
     * The single factory instance, since its constructor is private; the adapter calls it from
     * onCreateViewHolder.
     */
    public static final NewsViewHolderFactory factory = new NewsViewHolderFactory();

    public NewsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Views are looked up on every bind and the click listener is replaced, so a rebind with
     * another item leaves nothing of the previous one behind.
     */
    public final void bind(final News item) {
        TextView title = (TextView) this.itemView.findViewById(ViewIds.tv);
        title.setText(item.getTitle());
        TextView time = (TextView) this.itemView.findViewById(ViewIds.tvTime);
        time.setText(item.getRelease_date());
        // Only the first image is loaded; an item with an empty image list loads nothing and keeps the logo.
        RequestBuilder<Drawable> builder = Glide.with(this.itemView).load(item.getImages().isEmpty() ? null : item.getImages().get(0)).centerCrop();
        // A 400 ms crossfade replaces the placeholder once the image loads.
        builder.transition(DrawableTransitionOptions.withCrossFade(400));
        builder.placeholder(R.drawable.ic_logo_white).into((ImageView) this.itemView.findViewById(R.id.iv));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The details screen is started with only the item id, taken from the item
                // captured at bind time.
                Context context = itemView.getContext();
                NewsDetailsActivity.Companion.start(context, item.getId());
            }
        });
    }

    /**
     * Builds rows and holds no state, so one shared instance serves every adapter.
     */
    public static final class NewsViewHolderFactory {
        private NewsViewHolderFactory() {
        }

        public final NewsViewHolder create(ViewGroup parent, int position, boolean adsEnabled, AppVersionResult appVersion) {
            // attachToRoot is false because RecyclerView adds the view itself; inflating against
            // the parent still applies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            // Ad slots are set here rather than in bind, so each row's ad state is decided once
            // per created holder. Every branch passes the same four views, so each row layout
            // carries both banner and rectangle slots.
            switch (position) {
                case 0:
                    // The custom banner needs both the ads flag and banner ads in the app version;
                    // a null appVersion or missing banner ads hides every slot.
                    if (adsEnabled && (appVersion != null ? appVersion.getBannerAds() : null) != null) {
                        AdsUtils.INSTANCE.showCustomBanner(
                                parent.getContext(),
                                appVersion.getBannerAds(),
                                "news",
                                (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                                (AdView) view.findViewById(ViewIds.adViewBanner),
                                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                                (AdView) view.findViewById(ViewIds.adViewRectangle)
                        );
                    } else {
                        AdsUtils.INSTANCE.hideAllAds(
                                (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                                (AdView) view.findViewById(ViewIds.adViewBanner),
                                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                                (AdView) view.findViewById(ViewIds.adViewRectangle)
                        );
                    }
                    break;
                // Rows 4 and 9 show the Google rectangle without consulting adsEnabled or
                // appVersion.
                case 4:
                    AdsUtils.INSTANCE.showGoogleRectangle(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle)
                    );
                    break;
                case 9:
                    AdsUtils.INSTANCE.showGoogleRectangle(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle)
                    );
                    break;
                case 14:
                    // Row 14 uses the custom rectangle when the app version carries rectangle ads,
                    // checking only appVersion and not adsEnabled.
                    if ((appVersion != null ? appVersion.getRectangleAds() : null) != null) {
                        AdsUtils.INSTANCE.showCustomRectangle(
                                parent.getContext(),
                                appVersion.getRectangleAds(),
                                "news",
                                (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                                (AdView) view.findViewById(ViewIds.adViewBanner),
                                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                                (AdView) view.findViewById(ViewIds.adViewRectangle)
                        );
                    } else {
                        AdsUtils.INSTANCE.hideAllAds(
                                (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                                (AdView) view.findViewById(ViewIds.adViewBanner),
                                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                                (AdView) view.findViewById(ViewIds.adViewRectangle)
                        );
                    }
                    break;
                // All remaining positions, including 15 and beyond, get hideAllAds.
                default:
                    AdsUtils.INSTANCE.hideAllAds(
                            (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                            (AdView) view.findViewById(ViewIds.adViewBanner),
                            (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                            (AdView) view.findViewById(ViewIds.adViewRectangle)
                    );
                    break;
            }
            return new NewsViewHolder(view);
        }
    }
}
