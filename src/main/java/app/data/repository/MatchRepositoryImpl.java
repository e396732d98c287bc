/*
 * Implements the match API on top of a Retrofit service whose calls return RxJava observables of
 * raw responses. Each method reads credentials from the preferences store, makes one service call
 * and flatMaps its response. A successful response is turned into a result object by the mapper.
 * Any other response becomes an error whose message is the HTTP code and reason. League and
 * live-ticker results also carry a next page URL that is never null, and getMatchLeaguesByDate and
 * getLiveTickers parse the same response shapes from a URL the caller supplies. The class holds no
 * state beyond its three injected collaborators.
 */
package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.match.LiveTicker;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.match.MatchDateListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchDateResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeagueListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerListResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchResponse;
import com.fenredor.sportsmyanmar.data.model.request.MatchRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.mapper.SportsDtoMapper;
import app.network.service.MatchService;
import app.preferences.AppPreferences;
import app.api.MatchApi;
import retrofit2.Response;

public final class MatchRepositoryImpl implements MatchApi {
    /**
     * Remote endpoints; each method below makes exactly one call on this service.
     */
    private final MatchService matchService;
    /**
     * Supplies the credentials for every request and, in searchMatchLeagues, the stored
     * favourites.
     */
    private final AppPreferences internalStorageManager;
    /**
     * Converts response DTOs into the domain lists and objects placed in each result.
     */
    private final SportsDtoMapper footballMapper;

    public MatchRepositoryImpl(MatchService matchService, AppPreferences internalStorageManager,
                               SportsDtoMapper footballMapper) {
        this.matchService = matchService;
        this.internalStorageManager = internalStorageManager;
        this.footballMapper = footballMapper;
    }

    /**
     * Requests the matches for the request's date together with the user's favourite team ids,
     * then groups them into leagues with a paging URL.
     */
    @Override
    public io.reactivex.Observable<MatchLeagueListResult> searchMatchLeagues(MatchRequest matchRequest) {
        // Favourites and credentials are read when this method is called, not when the returned
        // observable is subscribed, so later changes do not affect this request.
        Iterable favourites = internalStorageManager.getFavourites();
        Collection teamIds = new ArrayList<>();
        for (Object favourite : favourites) {
            // Only items whose type is exactly "team" are kept; calling equals on the literal
            // means a null type is skipped instead of throwing.
            if ("team".equals(((FavouriteItem) favourite).getType())) {
                // The whole item is kept here; FavouriteIdMapper reduces it to its id during the
                // join below.
                teamIds.add(favourite);
            }
        }
        // favourite team ids joined with ","
        return matchService.getMatchesByDateWithFavourites(internalStorageManager.getCredentials(),
                matchRequest.getDate(),
                kotlin.collections.CollectionsKt.joinToString(teamIds, ",", "", "", -1, "...", FavouriteIdMapper.INSTANCE))
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        // A non-2xx response skips mapping and falls through to the error below.
                        if (response.isSuccessful()) {
                            MatchResponse body = (MatchResponse) response.body();
                            // A missing body passes null to the mapper, and the mapper decides
                            // what that yields.
                            List<MatchLeague> leagues = footballMapper.toMatchLeagues(body != null ? body.getData() : null);
                            MatchResponse pageBody = (MatchResponse) response.body();
                            String next_page_url;
                            // A missing body and a missing next_page_url both collapse to an empty
                            // string, so the result never holds a null page URL.
                            if (pageBody == null || (next_page_url = pageBody.getNext_page_url()) == null) {
                                next_page_url = "";
                            }
                            return io.reactivex.Observable.just(new MatchLeagueListResult(leagues, next_page_url));
                        }
                        // The message joins the status code and reason phrase; for example, code
                        // 500 with reason "Server Error" gives "500 Server Error". The error body
                        // is not read.
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Parses the response the same way as searchMatchLeagues, but the target is a URL from the
     * caller and no favourites are sent; in this service call the URL comes before the
     * credentials.
     */
    @Override
    public io.reactivex.Observable<MatchLeagueListResult> getMatchLeaguesByDate(String url) {
        return matchService.getMatchesFromUrl(url, internalStorageManager.getCredentials())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchResponse body = (MatchResponse) response.body();
                            List<MatchLeague> leagues = footballMapper.toMatchLeagues(body != null ? body.getData() : null);
                            MatchResponse pageBody = (MatchResponse) response.body();
                            String next_page_url;
                            // Same null-to-empty rule for the paging URL as in searchMatchLeagues.
                            if (pageBody == null || (next_page_url = pageBody.getNext_page_url()) == null) {
                                next_page_url = "";
                            }
                            return io.reactivex.Observable.just(new MatchLeagueListResult(leagues, next_page_url));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Fetches live-ticker entries for one match id; the tickers are mapped by toLiveTickers and
     * paired with the next page URL.
     */
    @Override
    public io.reactivex.Observable<MatchLiveTickerListResult> getLiveTickerFeed(String matchId) {
        return matchService.getMatchLiveTicker(internalStorageManager.getCredentials(), matchId)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchLiveTickerResponse body = (MatchLiveTickerResponse) response.body();
                            // The body is read a second time below for the paging URL; Retrofit
                            // returns the same parsed object each time.
                            List<LiveTicker> tickers = footballMapper.toLiveTickers(body != null ? body.getData() : null);
                            MatchLiveTickerResponse pageBody = (MatchLiveTickerResponse) response.body();
                            String next_page_url;
                            // A missing body or URL gives an empty next page URL, as for leagues.
                            if (pageBody == null || (next_page_url = pageBody.getNext_page_url()) == null) {
                                next_page_url = "";
                            }
                            return io.reactivex.Observable.just(new MatchLiveTickerListResult(tickers, next_page_url));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * URL-based counterpart of getLiveTickerFeed with identical parsing; here the URL is passed
     * before the credentials.
     */
    @Override
    public io.reactivex.Observable<MatchLiveTickerListResult> getLiveTickers(String url) {
        return matchService.getMatchLiveTickerFromUrl(url, internalStorageManager.getCredentials())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchLiveTickerResponse body = (MatchLiveTickerResponse) response.body();
                            List<LiveTicker> tickers = footballMapper.toLiveTickers(body != null ? body.getData() : null);
                            MatchLiveTickerResponse pageBody = (MatchLiveTickerResponse) response.body();
                            String next_page_url;
                            if (pageBody == null || (next_page_url = pageBody.getNext_page_url()) == null) {
                                next_page_url = "";
                            }
                            return io.reactivex.Observable.just(new MatchLiveTickerListResult(tickers, next_page_url));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Fetches one match by id and wraps the mapped Match. Unlike the list methods, an absent
     * result ends in an error rather than an empty value.
     */
    @Override
    public io.reactivex.Observable<MatchDetailsResult> getMatchDetails(String matchId) {
        return matchService.getMatchDetails(internalStorageManager.getCredentials(), matchId)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchDetailsResponse body = (MatchDetailsResponse) response.body();
                            Match match = footballMapper.toMatch(body != null ? body.getData() : null);
                            // When the mapper yields null, throwing inside the flatMap function
                            // makes RxJava signal onError with a NullPointerException to the
                            // subscriber.
                            if (match == null) {
                                throw new NullPointerException();
                            }
                            return io.reactivex.Observable.just(new MatchDetailsResult(match));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Fetches the head-to-head record of two teams and combines the mapped past matches with the
     * totals block; any missing count defaults to 0.
     */
    @Override
    public io.reactivex.Observable<MatchHeadToHeadResult> getHeadToHead(String localTeamId, String visitorTeamId) {
        return matchService.getHeadToHead(internalStorageManager.getCredentials(), localTeamId, visitorTeamId)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response it = (Response) o;
                        // The three outcome counts are read before the success check because the
                        // played fallback below needs them. Retrofit leaves body() null on an
                        // unsuccessful response, so on the error path they are 0 and unused.
                        MatchHeadToHeadResponse homeWinBody = (MatchHeadToHeadResponse) it.body();
                        MatchHeadToHeadResponse.TotalDto homeWinTotal;
                        Integer home_win;
                        // Each count is read null-safely through body, total and field; any null
                        // link yields 0.
                        int homeWin = homeWinBody != null && (homeWinTotal = homeWinBody.getTotal()) != null
                                && (home_win = homeWinTotal.getHome_win()) != null ? home_win : 0;
                        MatchHeadToHeadResponse drawBody = (MatchHeadToHeadResponse) it.body();
                        MatchHeadToHeadResponse.TotalDto drawTotal;
                        Integer drawValue;
                        int draw = drawBody != null && (drawTotal = drawBody.getTotal()) != null
                                && (drawValue = drawTotal.getDraw()) != null ? drawValue : 0;
                        MatchHeadToHeadResponse awayWinBody = (MatchHeadToHeadResponse) it.body();
                        MatchHeadToHeadResponse.TotalDto awayWinTotal;
                        Integer away_win;
                        int awayWin = awayWinBody != null && (awayWinTotal = awayWinBody.getTotal()) != null
                                && (away_win = awayWinTotal.getAway_win()) != null ? away_win : 0;
                        if (it.isSuccessful()) {
                            MatchHeadToHeadResponse dataBody = (MatchHeadToHeadResponse) it.body();
                            List<Match> matches = footballMapper.toMatches(dataBody != null ? dataBody.getData() : null);
                            MatchHeadToHeadResponse playedBody = (MatchHeadToHeadResponse) it.body();
                            MatchHeadToHeadResponse.TotalDto playedTotal;
                            Integer playedValue;
                            // without a played count, the total of all outcomes is used
                            int played = playedBody != null && (playedTotal = playedBody.getTotal()) != null
                                    && (playedValue = playedTotal.getPlayed()) != null
                                    ? playedValue : homeWin + draw + awayWin;
                            MatchHeadToHeadResponse homeLocalBody = (MatchHeadToHeadResponse) it.body();
                            MatchHeadToHeadResponse.TotalDto homeLocalTotal;
                            Integer home_local_team_win;
                            // The four split counts have no fallback other than 0, and nothing
                            // checks them against the outcome totals.
                            int homeLocalTeamWin = homeLocalBody != null && (homeLocalTotal = homeLocalBody.getTotal()) != null
                                    && (home_local_team_win = homeLocalTotal.getHome_local_team_win()) != null
                                    ? home_local_team_win : 0;
                            MatchHeadToHeadResponse homeVisitorBody = (MatchHeadToHeadResponse) it.body();
                            MatchHeadToHeadResponse.TotalDto homeVisitorTotal;
                            Integer home_visitor_team_win;
                            int homeVisitorTeamWin = homeVisitorBody != null && (homeVisitorTotal = homeVisitorBody.getTotal()) != null
                                    && (home_visitor_team_win = homeVisitorTotal.getHome_visitor_team_win()) != null
                                    ? home_visitor_team_win : 0;
                            MatchHeadToHeadResponse awayLocalBody = (MatchHeadToHeadResponse) it.body();
                            MatchHeadToHeadResponse.TotalDto awayLocalTotal;
                            Integer away_local_team_win;
                            int awayLocalTeamWin = awayLocalBody != null && (awayLocalTotal = awayLocalBody.getTotal()) != null
                                    && (away_local_team_win = awayLocalTotal.getAway_local_team_win()) != null
                                    ? away_local_team_win : 0;
                            MatchHeadToHeadResponse awayVisitorBody = (MatchHeadToHeadResponse) it.body();
                            MatchHeadToHeadResponse.TotalDto awayVisitorTotal;
                            Integer away_visitor_team_win;
                            int awayVisitorTeamWin = awayVisitorBody != null && (awayVisitorTotal = awayVisitorBody.getTotal()) != null
                                    && (away_visitor_team_win = awayVisitorTotal.getAway_visitor_team_win()) != null
                                    ? away_visitor_team_win : 0;
                            // The argument order must match the MatchHeadToHeadResult constructor:
                            // matches, played, the three outcomes, then the four split counts.
                            return io.reactivex.Observable.just(new MatchHeadToHeadResult(
                                    matches,
                                    played,
                                    homeWin,
                                    draw,
                                    awayWin,
                                    homeLocalTeamWin,
                                    homeVisitorTeamWin,
                                    awayLocalTeamWin,
                                    awayVisitorTeamWin));
                        }
                        // An unsuccessful response discards the counts computed above and reports
                        // only the code and message.
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(it.code()) + " " + it.message()));
                    }
                });
    }

    /**
     * Passes a team id and a season to the team matches endpoint. The matches are mapped in the
     * order the server returns them, with no sorting or paging.
     */
    @Override
    public io.reactivex.Observable<MatchListResult> getMatchesByDate(String teamId, String season) {
        return matchService.getTeamMatches(internalStorageManager.getCredentials(), teamId, season)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response it = (Response) o;
                        if (it.isSuccessful()) {
                            MatchListResponse body = (MatchListResponse) it.body();
                            return io.reactivex.Observable.just(new MatchListResult(
                                    footballMapper.toMatches(body != null ? body.getData() : null)));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(it.code()) + " " + it.message()));
                    }
                });
    }

    /**
     * Passes footballId and teamId to the round-stage endpoint. Unlike getMatchesByDate, it sorts
     * the raw DTOs by date_time before mapping.
     */
    @Override
    public io.reactivex.Observable<MatchListResult> getMatchesByTeam(String footballId, String teamId) {
        return matchService.getMatchesByRoundStage(internalStorageManager.getCredentials(), footballId, teamId)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response it = (Response) o;
                        if (it.isSuccessful()) {
                            MatchListResponse body = (MatchListResponse) it.body();
                            List data;
                            List sorted;
                            if (body != null && (data = body.getData()) != null) {
                                // sortedWith returns a new, stably sorted list, so matches with
                                // equal date_time keep their server order. The ordering compares
                                // strings character by character, and null values come first.
                                sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) data, (Comparator) new MatchDateTimeComparator());
                            } else {
                                // A missing body or data list passes null to the mapper rather
                                // than an empty list.
                                sorted = null;
                            }
                            List<Match> matches = footballMapper.toMatches(sorted);
                            return io.reactivex.Observable.just(new MatchListResult(matches));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(it.code()) + " " + it.message()));
                    }
                });
    }

    /**
     * Fetches the match dates from the service's getMatchDates endpoint and maps them with
     * toMatchDates; there is no paging URL.
     */
    @Override
    public io.reactivex.Observable<MatchDateListResult> getAllMatchDates() {
        return matchService.getMatchDates(internalStorageManager.getCredentials())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchDateResponse body = (MatchDateResponse) response.body();
                            return io.reactivex.Observable.just(new MatchDateListResult(
                                    footballMapper.toMatchDates(body != null ? body.getData() : null)));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Same parsing as getAllMatchDates, but backed by the service's getTipMatchDates endpoint.
     */
    @Override
    public io.reactivex.Observable<MatchDateListResult> getMatchDates() {
        return matchService.getTipMatchDates(internalStorageManager.getCredentials())
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchDateResponse body = (MatchDateResponse) response.body();
                            return io.reactivex.Observable.just(new MatchDateListResult(
                                    footballMapper.toMatchDates(body != null ? body.getData() : null)));
                        }
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

    /**
     * Sends only the date, with no favourite team ids, to getMatchesByDate and parses the result
     * like searchMatchLeagues, including the empty-string paging URL.
     */
    @Override
    public io.reactivex.Observable<MatchLeagueListResult> getMatchLeaguesByCountry(String date) {
        return matchService.getMatchesByDate(internalStorageManager.getCredentials(), date)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object o) {
                        Response response = (Response) o;
                        if (response.isSuccessful()) {
                            MatchResponse body = (MatchResponse) response.body();
                            List<MatchLeague> leagues = footballMapper.toMatchLeagues(body != null ? body.getData() : null);
                            MatchResponse pageBody = (MatchResponse) response.body();
                            String next_page_url;
                            if (pageBody == null || (next_page_url = pageBody.getNext_page_url()) == null) {
                                next_page_url = "";
                            }
                            return io.reactivex.Observable.just(new MatchLeagueListResult(leagues, next_page_url));
                        }
                        // As in the other methods, a failed response becomes an error that carries
                        // only the code and message.
                        return io.reactivex.Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
                    }
                });
    }

}
