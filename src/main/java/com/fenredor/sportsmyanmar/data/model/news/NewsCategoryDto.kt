package com.fenredor.sportsmyanmar.data.model.news

/**
 * Both fields are nullable, and id is an Int here but a String in NewsCategory.
 */
data class NewsCategoryDto(
    val id: Int?,
    val name: String?
)
