package com.fenredor.sportsmyanmar.data.model.news

/**
 * Both fields are nullable; next_page_url is null on the last page.
 */
data class NewsListResponse(
    val data: List<NewsDto>?,
    val next_page_url: String?
)
