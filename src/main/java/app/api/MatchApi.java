/*
 * Declares match queries, each wrapped in an RxJava Observable. They cover match dates, leagues
 * with matches (found by request, country or date), head-to-head between two teams, matches by
 * date or by team, live tickers and match details.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.match.MatchDateListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeagueListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerListResult;
import com.fenredor.sportsmyanmar.data.model.request.MatchRequest;

public interface MatchApi {
    io.reactivex.Observable<MatchDateListResult> getMatchDates();
    io.reactivex.Observable<MatchLeagueListResult> searchMatchLeagues(MatchRequest matchRequest);
    io.reactivex.Observable<MatchLeagueListResult> getMatchLeaguesByCountry(String country);
    io.reactivex.Observable<MatchHeadToHeadResult> getHeadToHead(String team1, String team2);
    io.reactivex.Observable<MatchDateListResult> getAllMatchDates();

    io.reactivex.Observable<MatchLeagueListResult> getMatchLeaguesByDate(String lunchDate);
    io.reactivex.Observable<MatchListResult> getMatchesByDate(String lunchDate, String seasonId);
    /**
     * getLiveTickers and getLiveTickerFeed both take a matchId and return the same
     * MatchLiveTickerListResult type.
     */
    io.reactivex.Observable<MatchLiveTickerListResult> getLiveTickers(String matchId);
    /**
     * Unlike the other match calls here, the team is passed as a url string alongside the
     * seasonId.
     */
    io.reactivex.Observable<MatchListResult> getMatchesByTeam(String teamUrl, String seasonId);
    io.reactivex.Observable<MatchLiveTickerListResult> getLiveTickerFeed(String matchId);
    io.reactivex.Observable<MatchDetailsResult> getMatchDetails(String matchId);
}
