/*
 * Advertisement fields as nullable values, with the id held as a nullable Int.
 */
package com.fenredor.sportsmyanmar.data.model.auth

data class AdvertisementDto(
    val id: Int?,
    val title: String?,
    val description: String?,
    val link: String?,
    val type: String?,
    val action: String?,
    val images: List<String>?,
    val start_date: String?,
    val end_date: String?
)
