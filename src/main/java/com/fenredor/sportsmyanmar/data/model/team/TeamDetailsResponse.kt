/*
 * Wraps a single, possibly absent, TeamDto under a nullable data field.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamDetailsResponse(
    val data: TeamDto?
)
