/*
 * One page of news items, together with the URL of the next page.
 */
package com.fenredor.sportsmyanmar.data.model.news

data class NewsListResult(
    val newsList: List<News>,
    val nextPageUrl: String
)
