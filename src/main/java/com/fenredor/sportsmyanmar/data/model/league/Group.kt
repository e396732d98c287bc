/*
 * A named group of teams, where the team list defaults to empty.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.Team

data class Group(
    val name: String,
    val teams: List<Team> = emptyList()
)
