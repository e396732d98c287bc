/*
 * Holds one match as a single record whose nullable fields cover scores, timing, teams, line-ups,
 * events, statistics and tips. No field has a default, so each must be passed at construction, and
 * readers must check each one for null. The form and next-match lists reuse this same type, so a
 * match can nest further matches, each with its own nullable lists. The nested classes pair a home
 * value under localteam with an away value under visitorteam.
 */
package com.fenredor.sportsmyanmar.data.model.match

import com.fenredor.sportsmyanmar.data.model.league.LeagueDto
import com.fenredor.sportsmyanmar.data.model.team.CoachDto
import com.fenredor.sportsmyanmar.data.model.team.PlayerDto
import com.fenredor.sportsmyanmar.data.model.team.TeamDto
import com.fenredor.sportsmyanmar.data.model.team.VenueDto
import com.fenredor.sportsmyanmar.data.model.tips.OddsDto

// ── Match / Fixture ───────────────────────────────────────────────────────

data class MatchDto(
    val id: Int?,
    val fixture_id: String?,
    val winner_team_id: String?,
    val localteam_score: Int?,
    val visitorteam_score: Int?,
    val localteam_pen_score: Int?,
    val visitorteam_pen_score: Int?,
    val ht_score: String?,
    val ft_score: String?,
    val et_score: String?,
    val ps_score: String?,
    val home_goal_text: String?,
    val away_goal_text: String?,
    val has_commentary: Boolean?,
    val minute: Int?,
    val second: Int?,
    val status: String?,
    val added_time: Int?,
    val injury_time: Int?,
    val date: String?,
    val time: String?,
    val date_time: String?,
    val localteam: TeamDto?,
    val visitorteam: TeamDto?,
    val formations: Formations?,
    val lineup: Lineup?,
    val bench: Bench?,
    val highlights: List<HighlightDto>?,
    val stats: Stats?,
    val events: List<EventDto>?,
    val coaches: Coaches?,
    val referee: RefereeDto?,
    val venue: VenueDto?,
    val league: LeagueDto?,
    val home_team_form: List<MatchDto>?,
    val away_team_form: List<MatchDto>?,
    val next_matches: List<MatchDto>?,

    // ── Tips ────────────────────────────────────────────────────────────
    val sportsmyanmar_tip_body: String?,
    val sportsmyanmar_tip_goal: String?,
    val myanmar: OddsDto?,
    val bet365: OddsDto?,

    val live_url: String?,
    val cover_image: String?,
    val highlight_url: String?,
    val highlight_thumbnail: String?,
) {
    /**
     * Both formations stay as raw strings, and nothing here parses them.
     */
    data class Formations(val localteam_formation: String?, val visitorteam_formation: String?)
    /**
     * Lineup and Bench have the same shape but are separate types, so one cannot be passed where
     * the other is expected.
     */
    data class Lineup(val localteam: List<PlayerDto>?, val visitorteam: List<PlayerDto>?)
    data class Bench(val localteam: List<PlayerDto>?, val visitorteam: List<PlayerDto>?)
    /**
     * StatsDto is not imported, so it must resolve from this same package.
     */
    data class Stats(val localteam: StatsDto?, val visitorteam: StatsDto?)
    /**
     * Either side's coach may be null on its own, so check each side separately.
     */
    data class Coaches(val localteam: CoachDto?, val visitorteam: CoachDto?)
}
