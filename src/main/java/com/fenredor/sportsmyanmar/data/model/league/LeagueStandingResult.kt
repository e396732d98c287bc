/*
 * Holds team and result lists as non-nullable domain models, unlike the nullable DTO lists in
 * LeagueStandingResponse.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.Result
import com.fenredor.sportsmyanmar.data.model.team.Team

data class LeagueStandingResult(
    val teamList : List<Team>,
    val resultList: List<Result>
)
