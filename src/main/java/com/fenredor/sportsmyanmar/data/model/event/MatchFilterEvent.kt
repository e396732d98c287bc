/*
 * Immutable value carrying a single filter string, compared by content.
 */
package com.fenredor.sportsmyanmar.data.model.event

data class MatchFilterEvent(val filter: String)
