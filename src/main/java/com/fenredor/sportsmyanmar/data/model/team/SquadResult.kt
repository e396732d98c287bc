package com.fenredor.sportsmyanmar.data.model.team

/**
 * A non-null list, so a missing squad has to become empty rather than null.
 */
data class SquadResult(
    val squadList: List<Squad>
)
