package com.fenredor.sportsmyanmar.data.model.search

/**
 * Every field is nullable, and id is an Int here but a String in SearchItem.
 */
data class SearchItemDto(
    val id: Int?,
    val type: String?,
    val image_url: String?,
    val name: String?,
    val related_name: String?,
    val related_image: String?
)
