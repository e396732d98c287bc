package com.fenredor.sportsmyanmar.data.model.news

/**
 * One article with the articles related to it; either part may be absent.
 */
data class NewsDetailsResponse(
    val data: NewsDto?,
    val related: List<NewsDto>?
)
