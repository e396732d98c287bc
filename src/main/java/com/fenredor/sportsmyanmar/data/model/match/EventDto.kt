/*
 * Plain holder for one match event's fields; every property is nullable, so missing values stay
 * null instead of failing construction.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class EventDto(
    val id: Long?,
    val type: String?,
    val minute: Int?,
    val result: String?,
    val team_id: String?,
    val injuried: Boolean?,
    val player_id: Int?,
    val fixture_id: Int?,
    val player_name: String?,
    val related_player_id: Int?,
    val related_player_name: String?,
    val reason: String?,
    val var_result: String?,
    val extra_minute: Int?
)
