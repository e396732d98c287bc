/*
 * One page of mapped players plus the address of the next page.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class PlayerListResult(
    val playerList: List<Player>,
    val nextPageUrl: String
)
