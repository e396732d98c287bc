package com.fenredor.sportsmyanmar.data.model.news

/**
 * Every field is nullable, and id is an Int here but a String in News.
 */
data class NewsDto(
    val id: Int?,
    val title: String?,
    val description: String?,
    val video: String?,
    val release_date: String?,
    val images: List<String>?,
    val type: String?
)
