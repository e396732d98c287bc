/*
 * Parsed league listing, where the data list itself may be null.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class LeagueResponse(
    val data: List<LeagueDto>?
)
