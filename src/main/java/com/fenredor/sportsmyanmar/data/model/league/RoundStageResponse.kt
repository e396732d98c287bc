/*
 * Wraps a nullable list of round-stage records for a league.
 */
package com.fenredor.sportsmyanmar.data.model.league

data class RoundStageResponse(
    val data: List<RoundStageDto>?
)
