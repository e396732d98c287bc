/*
 * Holds a non-null list of Team models, which may be empty.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamResult(
    val teamList: List<Team>
)
