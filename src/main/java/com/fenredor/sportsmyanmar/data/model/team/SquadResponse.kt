package com.fenredor.sportsmyanmar.data.model.team

/**
 * A null data field means no squad arrived, which readers must tell apart from an empty one.
 */
data class SquadResponse(
    val data: List<PlayerDto>?
)
