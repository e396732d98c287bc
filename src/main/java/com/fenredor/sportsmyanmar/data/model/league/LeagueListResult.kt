/*
 * Holds the non-null list of leagues for a league listing.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class LeagueListResult(
    val leagueList: List<League>
)
