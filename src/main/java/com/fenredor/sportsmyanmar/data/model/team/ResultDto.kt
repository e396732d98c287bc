package com.fenredor.sportsmyanmar.data.model.team

/**
 * Every field is nullable, so a legend entry missing any of them still parses.
 */
data class ResultDto(
    val name: String?,
    val team_ids: String?,
    val color: String?
)
