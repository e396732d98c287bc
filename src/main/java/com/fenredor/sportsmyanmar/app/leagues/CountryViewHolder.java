/*
 * Inflates and fills one country row: flag image, country name and a click that opens the leagues
 * listing for that country. Rows are built through the static factory and refilled by bind each
 * time the list reuses them.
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
import com.fenredor.sportsmyanmar.app.features.leagues.listing.LeaguesListingActivity;
import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountryViewHolder extends BaseViewHolder {
    /**
     * One stateless factory is shared by every row; the static block sets it when the class loads.
     */
    public static final Factory factory;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final CountryViewHolder create(ViewGroup viewGroup, int i) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so the layout params of item_country resolve against it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_country, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new CountryViewHolder(inflate);
        }
    }

    public CountryViewHolder(View view) {
        super(view);
    }

    /**
     * Each call replaces the image request, the text and the click listener, so a reused row
     * carries nothing from the country it showed before.
     */
    public final void bind(final Country country) {
        Intrinsics.checkParameterIsNotNull(country, "item");
        // ic_country is passed through placeholder(...) on the Glide request, so the row shows it in place
        // of the flag image.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.itemView).load(country.getImage_path()).placeholder(R.drawable.ic_country);
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        requestBuilder.into((ImageView) view.findViewById(ViewIds.iv));
        View view2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        TextView textView = (TextView) view2.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv");
        textView.setText(country.getName());
        // The listener captures this country (hence the final parameter); the next bind installs a
        // new listener in its place.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LeaguesListingActivity.Companion companion = LeaguesListingActivity.Companion;
                View itemView = CountryViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // The listing screen receives both the country id and its name, taken from the
                // country bound at click time.
                companion.start(context, country.getCountry_id(), country.getName());
            }
        });
    }

    static {
        factory = new Factory(null);
    }
}
