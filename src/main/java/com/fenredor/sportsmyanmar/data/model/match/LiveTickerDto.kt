/*
 * Nullable ticker entry in which id and minute are Int rather than String.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class LiveTickerDto(
    val id :Int?,
    val important: Int?,
    val order : Int?,
    val goal: Int?,
    val minute: Int?,
    val comment: String?,
    val extra_minute : Int?
)
