package com.fenredor.sportsmyanmar.data.model.live

import com.fenredor.sportsmyanmar.data.model.match.MatchDto

/**
 * Both fields are nullable; next_page_url is null on the last page.
 */
data class LiveMatchListResponse(
    val data: List<MatchDto>?,
    val next_page_url: String?
)
