package com.fenredor.sportsmyanmar.data.model.team

/**
 * The player payload is nullable, so a response without it still parses.
 */
data class PlayerResponse(
    val data: PlayerDto?
)
