/*
 * Parsed group entry whose name and team list may both be null.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.TeamDto

data class GroupDto(
    val name: String?,
    val teams: List<TeamDto>?
)
