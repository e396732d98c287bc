/*
 * The list of news categories, with no paging.
 */
package com.fenredor.sportsmyanmar.data.model.news

data class NewsCategoryListResult(
    val newsCategoryList: List<NewsCategory>
)
