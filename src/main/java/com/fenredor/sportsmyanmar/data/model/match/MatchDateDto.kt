/*
 * Holds one date string, which may be null.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDateDto(
    val date :String?
)
