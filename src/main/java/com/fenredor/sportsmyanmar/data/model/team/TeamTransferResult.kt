/*
 * Transfers already in TeamTransfer form, paired with a non-null URL for the next page.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamTransferResult(
    val teamTransferList : List<TeamTransfer>,
    val nextPageUrl: String
)
