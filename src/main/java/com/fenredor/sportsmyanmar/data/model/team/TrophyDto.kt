/*
 * Trophy fields, all nullable and without defaults, so a caller must pass every argument, even if
 * null.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TrophyDto (
    val times: Int?,
    val league: String?,
    val logo_path: String?,
    val status: String?,
    val seasons: List<String>?,
    val team_id: Int?,
    val league_id: Int?,
)
