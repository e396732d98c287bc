package com.fenredor.sportsmyanmar.data.model.team

/**
 * Both fields are nullable; next_page_url is null on the last page.
 */
data class PlayerListResponse(
    val data: List<PlayerDto>?,
    val next_page_url: String?
)
