/*
 * Wraps a single parsed league in a data field that may be null.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class LeagueDetailsResponse(
    val data: LeagueDto?
)
