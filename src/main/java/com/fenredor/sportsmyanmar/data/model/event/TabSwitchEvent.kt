/*
 * Immutable value carrying a single Int position, compared by content.
 */
package com.fenredor.sportsmyanmar.data.model.event

data class TabSwitchEvent(val position: Int)
