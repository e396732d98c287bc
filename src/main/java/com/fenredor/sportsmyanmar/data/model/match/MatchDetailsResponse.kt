/*
 * Wraps a match payload whose data field may be absent, so callers must null-check it.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class MatchDetailsResponse(
    val data : MatchDto?
)
