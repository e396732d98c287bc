/*
 * Carries one non-null league as the league details outcome.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class LeagueDetailsResult(
    val league: League
)
