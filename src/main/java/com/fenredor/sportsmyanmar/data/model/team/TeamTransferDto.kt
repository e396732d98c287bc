/*
 * Raw form of one transfer record: every field is nullable, and ids are Ints, whereas TeamTransfer
 * keeps them as non-null Strings.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamTransferDto(
    val player_id: Int?,
    val from_team_id: Int?,
    val to_team_id: Int?,
    val season_id: Int?,
    val transfer: String?,
    val type : String?,
    val date : String?,
    val amount: String?,
    val from_team : TeamDto?,
    val to_team: TeamDto?,
    val player : PlayerDto?
)
