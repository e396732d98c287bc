/*
 * Holds the top-player groups as a list that defaults to empty rather than null.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class TopPlayerListResult(
    val topPlayer : List<TopPlayer> = emptyList()
)
