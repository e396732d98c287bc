package com.fenredor.sportsmyanmar.data.model.news

/**
 * One news category, shown as a tab.
 */
data class NewsCategory(
    val id: String = "",
    val name: String = ""
)
