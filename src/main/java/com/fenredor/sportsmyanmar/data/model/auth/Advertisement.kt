/*
 * Advertisement with non-null fields, each defaulting to an empty string or an empty list.
 */
package com.fenredor.sportsmyanmar.data.model.auth

data class Advertisement(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val link: String = "",
    val type: String = "",
    val action: String = "",
    val images: List<String> = listOf(),
    val start_date: String = "",
    val end_date: String = ""
)
