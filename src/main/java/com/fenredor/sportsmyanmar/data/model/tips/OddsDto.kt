package com.fenredor.sportsmyanmar.data.model.tips

/**
 * Every price is nullable, so a bookmaker entry missing any of them still parses.
 */
data class OddsDto(
    val home: String?,
    val draw: String?,
    val away: String?
)
