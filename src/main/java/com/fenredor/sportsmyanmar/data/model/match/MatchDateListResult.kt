/*
 * Wraps a list of MatchDate values, defaulting to an empty list.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDateListResult(
    val matchDateList: List<MatchDate> = listOf()
)
