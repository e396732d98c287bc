/*
 * Receives presenter results: hiding the loader, showing errors, and news pages that replace or
 * extend the list together with the next page's URL.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import com.fenredor.sportsmyanmar.data.model.news.News;

import java.util.List;

public interface NewsListView {
    void hideLoading();

    void showError(String message);

    void appendNews(List<News> news, String nextPageUrl);

    void showConnectionError();

    void replaceNews(List<News> news, String nextPageUrl);
}
