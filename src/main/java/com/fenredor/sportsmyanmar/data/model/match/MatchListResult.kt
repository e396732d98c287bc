/*
 * A flat list of matches, with no paging.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchListResult(
    val matchList: List<Match>
)
