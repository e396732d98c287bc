/*
 * Holds exactly one non-null Team, unlike the nullable response wrappers.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamDetailsResult(
    val team: Team
)
