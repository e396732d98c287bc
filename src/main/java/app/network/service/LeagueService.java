package app.network.service;

import com.fenredor.sportsmyanmar.data.model.league.CupStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStatsResponse;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.o;
import l.z.p;
import l.z.t;

/**
 * League endpoints. Every method takes the Authorization token first, followed by path or query
 * values as strings. Ids are passed through unchanged, so callers must format them as the server
 * expects. Standings, top scorers and round stages are keyed by season id, not league id. The
 * top-scorer calls also need a type query value to choose the list.
 */
public interface LeagueService {

    // ✅ Trending leagues
    @d_2("/api/v1/league/trending")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LeagueResponse>> getTrendingLeagues(
            @l.z.g_2("Authorization") String authToken
    );

    // ✅ Leagues by country
    @d_2("/api/v1/league/country/{country_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LeagueResponse>> getLeaguesByCountry(
            @l.z.g_2("Authorization") String authToken,
            @o("country_id") String countryId
    );

    // ✅ All top scorers of a league season
    @d_2("/api/v1/alltopscorer/league/{league_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LeagueStatsResponse>> getAllTopScorers(
            @l.z.g_2("Authorization") String authToken,
            @o("league_id") String leagueId,
            @o("season_id") String seasonId
    );

    // ✅ Specific top scorers by type
    @d_2("/api/v1/topscorer/league/{league_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<PlayerListResponse>> getTopScorers(
            @l.z.g_2("Authorization") String authToken,
            @o("league_id") String leagueId,
            @o("season_id") String seasonId,
            @p("type") String type
    );

    // ✅ Round stages of a season
    @d_2("/api/v1/round-stage/season/{current_season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<RoundStageResponse>> getRoundStages(
            @l.z.g_2("Authorization") String authToken,
            @o("current_season_id") String currentSeasonId
    );

    // ✅ Team-specific top scorers
    @d_2("/api/v1/topscorer/team/{team_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<PlayerListResponse>> getTeamTopScorers(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId,
            @o("season_id") String seasonId,
            @p("type") String type
    );

    // ✅ League standings
    @d_2("/api/v1/standing/season/{current_season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LeagueStandingResponse>> getLeagueStandings(
            @l.z.g_2("Authorization") String authToken,
            @o("current_season_id") String currentSeasonId
    );

    // ✅ League details by ID
    @d_2("/api/v1/league/{league_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LeagueDetailsResponse>> getLeagueDetails(
            @l.z.g_2("Authorization") String authToken,
            @o("league_id") String leagueId
    );

    /**
     * Same season path as getLeagueStandings with a cup suffix. It returns CupStandingResponse, so
     * the two responses are not interchangeable.
     */
    @d_2("/api/v1/standing/season/{current_season_id}/cup")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<CupStandingResponse>> getCupStandings(
            @l.z.g_2("Authorization") String authToken,
            @o("current_season_id") String currentSeasonId
    );
      /**
             * Loads a player list from a full URL
             */
            @d_2
            @h_2({
                    "Content-Type: application/json"
            })
            g_2<r<PlayerListResponse>> getLeagueFromUrl(
                    @t String url,
                    @l.z.g_2("Authorization") String authToken
            );
}
