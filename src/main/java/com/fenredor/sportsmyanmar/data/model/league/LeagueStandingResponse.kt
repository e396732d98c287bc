/*
 * Carries a league's standing data as two nullable lists, one of team DTOs and one of result DTOs.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.ResultDto
import com.fenredor.sportsmyanmar.data.model.team.TeamDto

data class LeagueStandingResponse(
    val data: List<TeamDto>?,
    val result: List<ResultDto>?
)
