/*
 * Holds head-to-head data with non-null fields: Match values and the same eight counts as the
 * response totals.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchHeadToHeadResult(
    val matchList: List<Match>,
    val played: Int,
    val homeWin: Int,
    val draw: Int,
    val awayWin: Int,
    val homeLocalTeamWin: Int,
    val homeVisitorTeamWin: Int,
    val awayLocalTeamWin: Int,
    val awayVisitorTeamWin: Int,
)
