/*
 * Holds exactly one non-null Match, with no wrapper nullability to handle.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDetailsResult(
    val match : Match

)
