package com.fenredor.sportsmyanmar.data.model.team

/**
 * Holds a non-null Player, so a missing payload has to be handled before building this.
 */
data class PlayerResult(
    val player: Player
)
