/*
 * Wraps the data list of MatchDateDto entries.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDateResponse(
    val data: List<MatchDateDto>
)
