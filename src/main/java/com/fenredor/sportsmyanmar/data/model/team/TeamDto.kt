/*
 * Describes one team record in which every field is nullable. It mixes standings figures
 * (position, points, won, draw, lost, goals) with profile details (venue, country, trophies,
 * seasons) and nested DTOs for matches, news, league standings and top players.
 */
package com.fenredor.sportsmyanmar.data.model.team

import com.fenredor.sportsmyanmar.data.model.country.CountryDto
import com.fenredor.sportsmyanmar.data.model.league.LeagueDto
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerDto
import com.fenredor.sportsmyanmar.data.model.match.MatchDto
import com.fenredor.sportsmyanmar.data.model.news.NewsDto

/**
 * Field names keep snake_case, and the types are uneven: goal_difference and founded are strings,
 * while points and national_team are ints. Kotlin forces each read to handle null.
 */
data class TeamDto(
    val id: Int?,
    val team_id: String?,
    val name: String?,
    val logo_path: String?,
    val position: Int?,
    val group_id: String?,
    val group_name: String?,
    val points: Int?,
    val goal_difference: String?,
    val won: Int?,
    val draw: Int?,
    val lost: Int?,
    val games_played: Int?,
    val goals_scored: Int?,
    val goals_against: Int?,
    val recent_form: String?,
    val venue_id: String?,
    val short_code: String?,
    val twitter: String?,
    val founded: String?,
    val current_season_id: String?,
    val active_seasons: List<ActiveSeasonDto>?,
    val trophies: List<TrophyDto>?,
    val venue: VenueDto?,
    val country: CountryDto?,
    val next_match: MatchDto?,
    val last_matches: List<MatchDto>?,
    val news: List<NewsDto>?,
    val standings: LeagueDto?,
    val top_player: List<TopPlayerDto>?,
    val color: String?,
    val national_team: Int?
)
