/*
 * Parsed league entry with every field nullable, where id is an Int and is_cup an Int, unlike the
 * String and Boolean fields in League.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.TeamDto

data class LeagueDto(
    val id: Int?,
    val league_id: String?,
    val logo_path: String?,
    val name: String?,
    val is_cup: Int?,
    val has_standing: Boolean?,
    val current_season_id: String?,
    val standing: List<TeamDto>?
)
