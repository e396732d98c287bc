/*
 * One page of transfer records with its paging fields; next_page_url leads to the following page,
 * and any field may be null.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class TeamTransferResponse(
    val current_page: Int?,
    val data: List<TeamTransferDto>?,
    val first_page_url: String?,
    val from: Int?,
    val last_page: Int?,
    val last_page_url: String?,
    val next_page_url: String?,
    val path: String?,
    val per_page: Int?,
    val prev_page_url: String?,
    val to: Int?,
    val total: Int?
)
