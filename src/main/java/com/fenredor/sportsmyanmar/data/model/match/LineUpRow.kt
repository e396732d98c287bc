/*
 * Wraps a list of players into one row value.
 */
package com.fenredor.sportsmyanmar.data.model.match

import com.fenredor.sportsmyanmar.data.model.team.Player

data class LineUpRow(
    val players: List<Player>
)
