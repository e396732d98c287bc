/*
 * Raw country data with every field nullable; id arrives as Int.
 */
package com.fenredor.sportsmyanmar.data.model.country

data class CountryDto(
    val id: Int?,
    val country_id: String?,
    val name: String?,
    val image_path: String?
)
