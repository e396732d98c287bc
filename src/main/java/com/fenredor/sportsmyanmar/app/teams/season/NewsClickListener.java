/*
 * Click handler for a news row that opens the news details screen for the captured item's id,
 * using the row view's context to start it.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.Context;
import android.view.View;

import com.fenredor.sportsmyanmar.app.features.news.details.NewsDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.news.News;

final class NewsClickListener implements View.OnClickListener {
    final View $this_apply;
    final News $this_bindNews;

    NewsClickListener(View view, News news) {
        $this_apply = view;
        $this_bindNews = news;
    }

    @Override
    public final void onClick(View view) {
        NewsDetailsActivity.Companion companion = NewsDetailsActivity.Companion;
        // The captured row view supplies the context, not the clicked view.
        Context context = $this_apply.getContext();
        companion.start(context, $this_bindNews.getId());
    }
}
