/*
 * Nullable DTO form of TopPlayer, holding PlayerDto entries instead of Player models.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.PlayerDto

data class TopPlayerDto(
    val name: String?,
    val players: List<PlayerDto>?
)
