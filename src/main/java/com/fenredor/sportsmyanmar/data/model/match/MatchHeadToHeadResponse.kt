/*
 * Holds a raw head-to-head payload, which is a list of match records plus a nested block of
 * totals.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchHeadToHeadResponse(
    val data: List<MatchDto>?,
    val total: TotalDto?,
) {

    /**
     * Each count is nullable, so a caller must handle null before using it as a number.
     */
    data class TotalDto(
        val played: Int?,
        val home_win: Int?,
        val draw: Int?,
        val away_win: Int?,
        val home_local_team_win: Int?,
        val home_visitor_team_win: Int?,
        val away_local_team_win: Int?,
        val away_visitor_team_win: Int?,
    )
}
