package com.fenredor.sportsmyanmar.data.model.match

/**
 * A flat match list; data is nullable, so callers must handle a reply without it.
 */
data class MatchListResponse(
    val data: List<MatchDto>?
)
