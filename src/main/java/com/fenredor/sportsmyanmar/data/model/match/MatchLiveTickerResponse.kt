package com.fenredor.sportsmyanmar.data.model.match

/**
 * Both fields are nullable; next_page_url is null on the last page.
 */
data class MatchLiveTickerResponse(
    val data: List<LiveTickerDto>?,
    val next_page_url: String?
)
