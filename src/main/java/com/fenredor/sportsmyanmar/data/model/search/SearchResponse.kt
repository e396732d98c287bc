package com.fenredor.sportsmyanmar.data.model.search

/**
 * The data list is nullable, so a reply without it still parses.
 */
data class SearchResponse(
    val data: List<SearchItemDto>?
)
