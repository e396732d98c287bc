/*
 * Describes one round inside a stage and season, with every field nullable. IDs and start and end
 * dates stay plain strings, and has_standings is an Int while is_current is a Boolean.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class RoundStageDto(
    val round_id: String?,
    val name: String?,
    val season_id: String?,
    val stage_id: String?,
    val start: String?,
    val end: String?,
    val stage_name: String?,
    val stage_type: String?,
    val sort_order: Int?,
    val has_standings: Int?,
    val is_current: Boolean?
)
