/*
 * Fills one news row view with the item's title, release date and image, and makes the row's
 * container open the details screen for that item through NewsClickListener.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one news row. Only its first image loads; with none the placeholder stays.
 */
final class NewsBinder extends Lambda<Unit> implements Function2<View, News, Unit> {
    /**
     * Stateless, so one shared instance is handed to the list binder for every row.
     */
    public static final NewsBinder INSTANCE = new NewsBinder();

    NewsBinder() {
        super(2);
    }

    @Override
    public final Unit invoke(View view, News news) {
        // Each call sets a fresh click listener capturing this view and news, so a reused row
        // opens the item it currently shows.
        TextView textView = (TextView) view.findViewById(ViewIds.tv);
        textView.setText(news.getTitle());
        textView = (TextView) view.findViewById(ViewIds.tvTime);
        textView.setText(news.getRelease_date());
        Glide.with(view.getContext()).load(news.getImages().isEmpty() ? null : (String) news.getImages().get(0)).placeholder(R.drawable.bg_corner_grey).into((ImageView) view.findViewById(R.id.iv));
        ((ConstraintLayout) view.findViewById(ViewIds.cl)).setOnClickListener(new NewsClickListener(view, news));
        return Unit.INSTANCE;
    }
}
