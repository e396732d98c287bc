/*
 * Holds one team's statistics for one fixture, keyed by team_id and fixture_id. Shots, passes and
 * attacks are grouped in nested types. Every value is nullable, so a figure that is absent stays
 * null instead of turning into zero.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class StatsDto(
    val fouls: Int?,
    val goals: Int?,
    val saves: Int?,
    val shots: Shots?,
    val passes: Passes?,
    val attacks: Attacks?,
    val corners: Int?,
    val team_id: Int?,
    val injuries: Int?,
    val offsides: Int?,
    val redcards: Int?,
    val throw_in: Int?,
    val ball_safe: Int?,
    val free_kick: Int?,
    val goal_kick: Int?,
    val penalties: Int?,
    val fixture_id: Int?,
    val yellowcards: Int?,
    val goal_attempts: Int?,
    val substitutions: Int?,
    val possessiontime: Int?,
    val yellowredcards: Int?
) {
    data class Shots(
        val total: Int?,
        val ongoal: Int?,
        val offgoal: Int?,
        val insidebox: Int?,
        val outsidebox: Int?
    )

    /**
     * Only percentage is fractional; total and accurate are whole counts.
     */
    data class Passes(
        val total: Int?,
        val accurate: Int?,
        val percentage: Float?
    )

    data class Attacks(
        val attacks: Int?,
        val dangerous_attacks: Int?
    )
}
