/*
 * Holds a highlight's type, event id and location, each nullable.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class HighlightDto(
    val type: String?,
    val event_id: Long?,
    val location: String?
)
