/*
 * One page of matches grouped by league, together with the URL of the next page.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchLeagueListResult(
    val matchLeagueList: List<MatchLeague>,
    val nextPageUrl: String
)
