/*
 * Wraps a nullable list of TeamDto entries under a data field.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamResponse(
    val data: List<TeamDto>?
)
