/*
 * Callbacks a news-category screen implements so a presenter can drive its loading indicator, its
 * category list and two kinds of error display.
 */
package com.fenredor.sportsmyanmar.app.main.news;

import com.base.mvp.view.BaseView;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategory;

import java.util.List;

public interface NewsCategoryView extends BaseView {
    void showError(String message);

    void hideLoading();

    void showCategories(List<NewsCategory> categories);

    void showConnectionError();

    void showLoading();
}
