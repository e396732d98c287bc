/*
 * Immutable value holding a single fixture_id string, compared by content.
 */
package com.fenredor.sportsmyanmar.data.model.event

data class LiveMatchClickEvent(val fixture_id: String)
