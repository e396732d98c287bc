package com.fenredor.sportsmyanmar.data.model.team

/**
 * One entry of a standings legend: its name, the teams it covers and its colour; an empty colour
 * shows none.
 */
data class Result(
    val name: String = "",
    val team_ids: String = "",
    val color: String = ""
)
