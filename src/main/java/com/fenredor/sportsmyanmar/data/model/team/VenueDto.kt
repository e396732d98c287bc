/*
 * Venue fields, all nullable and without defaults, so a caller must pass every argument, even if
 * null.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class VenueDto (
    val id: Int?,
    val venue_id: String?,
    val name: String?,
    val surface: String?,
    val address: String?,
    val city: String?,
    val capacity: Int?,
    val image_path: String?,
    val coordinates: String?,
    val created_at: String?,
    val updated_at: String?
)
