/*
 * The search results, as a list of items.
 */
package com.fenredor.sportsmyanmar.data.model.search

data class SearchResult(
    val searchList: List<SearchItem>
)
