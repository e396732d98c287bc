/*
 * Holds one non-null Team, shaped exactly like TeamDetailsResult.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamSeasonResult(
    val team: Team
)
