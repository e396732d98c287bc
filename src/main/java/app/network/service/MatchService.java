package app.network.service;

import com.fenredor.sportsmyanmar.data.model.match.MatchDateResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.o;
import l.z.p;
import l.z.t;

/**
 * Match endpoints. Dates, ids and team ids are plain strings placed into the path or query as
 * given. getMatchesByDate goes to the tip date path, while getMatchesByDateWithFavourites uses the
 * match-with-favourite path. Both return MatchResponse. Favourite team ids travel as one string,
 * so the caller must join multiple ids itself. The commentry spelling in the ticker path is part
 * of the endpoint and must stay as written. getMatchesFromUrl returns MatchResponse, not
 * MatchListResponse, so its url must point at an endpoint with that shape.
 */
public interface MatchService {

    /**
     * /match-date
     * Returns list of available match dates
     */
    @d_2("/api/v1/match-date")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchDateResponse>> getMatchDates(
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * /tip/date/{date}
     * Returns tip matches for a given date
     */
    @d_2("/api/v1/tip/date/{date}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchResponse>> getMatchesByDate(
            @l.z.g_2("Authorization") String authToken,
            @o("date") String date
    );

    /**
     * /match-with-favourite/date/{date}?favourite_team_ids=...
     * Returns matches for a given date with favourite teams
     */
    @d_2("/api/v1/match-with-favourite/date/{date}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchResponse>> getMatchesByDateWithFavourites(
            @l.z.g_2("Authorization") String authToken,
            @o("date") String date,
            @p("favourite_team_ids") String favouriteTeamIds
    );

    /**
     * /tip-match-date
     * Returns tip match dates
     */
    @d_2("/api/v1/tip-match-date")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchDateResponse>> getTipMatchDates(
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * /match/{match_id}
     * Returns match details
     */
    @d_2("/api/v1/match/{match_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchDetailsResponse>> getMatchDetails(
            @l.z.g_2("Authorization") String authToken,
            @o("match_id") String matchId
    );

    /**
     * /match/head-to-head/{local_team_id}/{visitor_team_id}
     * Returns head to head statistics
     */
    @d_2("/api/v1/match/head-to-head/{local_team_id}/{visitor_team_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchHeadToHeadResponse>> getHeadToHead(
            @l.z.g_2("Authorization") String authToken,
            @o("local_team_id") String localTeamId,
            @o("visitor_team_id") String visitorTeamId
    );

    /**
     * /match/commentry/{match_id}
     * Returns live ticker events
     */
    @d_2("/api/v1/match/commentry/{match_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchLiveTickerResponse>> getMatchLiveTicker(
            @l.z.g_2("Authorization") String authToken,
            @o("match_id") String matchId
    );

    /**
     * /match-round-stage
     * Returns matches for a specific stage and round
     */
    @d_2("/api/v1/match-round-stage")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchListResponse>> getMatchesByRoundStage(
            @l.z.g_2("Authorization") String authToken,
            @p("stage_id") String stageId,
            @p("round_id") String roundId
    );

    /**
     * /match/team/{team_id}/season/{season_id}
     * Returns match list for a team in a season
     */
    @d_2("/api/v1/match/team/{team_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchListResponse>> getTeamMatches(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId,
            @o("season_id") String seasonId
    );

    /**
     * Full URL
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchResponse>> getMatchesFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * Url variant of getMatchLiveTicker with the same response type. The caller supplies the
     * complete address.
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<MatchLiveTickerResponse>> getMatchLiveTickerFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );
}
