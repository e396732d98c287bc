package com.fenredor.sportsmyanmar.data.model.news

/**
 * Holds a non-null News, so a missing article has to be handled before building this.
 */
data class NewsDetailsResult(
    val news: News,
    val relatedNewsList: List<News>
)
