/*
 * Nullable mirror of a paginated country response: page numbers, item range, page URLs, and the
 * raw country DTO list.
 */
package com.fenredor.sportsmyanmar.data.model.country

data class CountryResponse(
    val current_page: Int?,
    val data: List<CountryDto>?,
    val first_page_url: String?,
    val from: Int?,
    val last_page: Int?,
    val last_page_url: String?,
    val next_page_url: String?,
    val path: String?,
    val per_page: Int?,
    val prev_page_url: Any?,
    val to: Int?,
    val total: Int?
)
