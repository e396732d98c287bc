/*
 * Immutable value carrying a single link string, compared by content.
 */
package com.fenredor.sportsmyanmar.data.model.event

data class MediaWarningEvent(val link: String)
