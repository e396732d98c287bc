package com.fenredor.sportsmyanmar.data.model.match

/**
 * Matches grouped by league; next_page_url is null on the last page.
 */
data class MatchResponse(
    val data: List<MatchLeagueDto>?,
    val next_page_url: String?
)
