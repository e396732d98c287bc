package com.fenredor.sportsmyanmar.data.model.team

/**
 * The players of one position group (Coach, Goalkeeper, Defender, Midfielder, Forward).
 */
data class Squad(
    val name: String,
    val players: List<Player> = emptyList()
)
