/*
 * Holds a nullable league record whose id is an Int, while MatchLeague uses String.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchLeagueDto(
    val id: Int?,
    val league_id: String?,
    val name: String?,
    val logo_path: String?,
    val country_name: String?,
    val has_standing: Boolean?,
    val matches: List<MatchDto>?
)
