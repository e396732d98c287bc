/*
 * Groups a list of Match values under one date string.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDate(
    val date :String,
    val matches : List<Match>
)
