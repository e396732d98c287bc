/*
 * Wraps a nullable list of top-player groups, each still in DTO form.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class LeagueStatsResponse(
    val data: List<TopPlayerDto>?
)
