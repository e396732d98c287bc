package app.api;

import com.fenredor.sportsmyanmar.data.model.match.MatchDateListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeagueListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerListResult;
import com.fenredor.sportsmyanmar.data.model.request.MatchRequest;

/**
 * Match ids, team names and dates are all passed as plain String.
 */
public interface MatchApi {
    f.a.g_2<MatchDateListResult> getMatchDates();
    f.a.g_2<MatchLeagueListResult> searchMatchLeagues(MatchRequest matchRequest);
    f.a.g_2<MatchLeagueListResult> getMatchLeaguesByCountry(String country);
    f.a.g_2<MatchHeadToHeadResult> getHeadToHead(String team1, String team2);
    f.a.g_2<MatchDateListResult> getAllMatchDates();

    /**
     * lunchDate is used as it stands; getMatchesByDate also needs a seasonId.
     */
    f.a.g_2<MatchLeagueListResult> getMatchLeaguesByDate(String lunchDate);
    f.a.g_2<MatchListResult> getMatchesByDate(String lunchDate, String seasonId);
    f.a.g_2<MatchLiveTickerListResult> getLiveTickers(String matchId);
    /**
     * Takes a teamUrl, not a team id, together with a seasonId.
     */
    f.a.g_2<MatchListResult> getMatchesByTeam(String teamUrl, String seasonId);
    f.a.g_2<MatchLiveTickerListResult> getLiveTickerFeed(String matchId);
    f.a.g_2<MatchDetailsResult> getMatchDetails(String matchId);
}
