/*
 * Holds one live ticker entry; every field defaults to an empty string or zero.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class LiveTicker(
    val id : String = "",
    val important: Int = 0,
    val order : Int = 0,
    val goal: Int = 0,
    val minute: String = "",
    val comment: String = "",
    val extra_minute : Int = 0
)
