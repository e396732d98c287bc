/*
 * Nullable counterpart of ActiveSeason's fields; here the id is an Int season_id and is_cup an
 * Int.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class ActiveSeasonDto(
    val season_id: Int?,
    val name: String?,
    val league_id: Int?,
    val current_stage_id: Int?,
    val is_current_season: Boolean?,
    val current_round_id: Int?,
    val league_name: String?,
    val league_logo_path: String?,
    val is_current_match: Boolean?,
    val is_cup : Int?
)
