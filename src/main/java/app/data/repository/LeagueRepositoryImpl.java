/*
 * Turns league, standing, top-player and round-stage requests into RxJava streams of result
 * objects. Most public methods call one LeagueService endpoint, passing the value of
 * AppPreferences.getCredentials() along with their ids, then flatMap the Retrofit Response. A 2xx
 * response has its body converted by the shared SportsDtoMapper and wrapped in a result type,
 * while any other status ends the stream with a Throwable built from the response. getRoundStages
 * instead hands the response to RoundStageMapper, which emits the body unmapped. The player list
 * calls also return the body's next page URL, which a caller can pass to getLeaguePlayers.
 */
package app.data.repository;

import app.mapper.SportsDtoMapper;
import app.network.service.LeagueService;
import app.preferences.AppPreferences;
import app.api.LeagueApi;

import com.fenredor.sportsmyanmar.data.model.league.CupStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.CupStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueListResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStatsResponse;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerListResult;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResponse;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * getCredentials() is read when each method is called and the request Observable is built, not
 * when that Observable is later subscribed.
 */
public final class LeagueRepositoryImpl implements LeagueApi {
    /**
     * Source of every request Observable; each method call picks exactly one of its endpoints.
     */
    private final LeagueService leagueService;
    /**
     * Only used for getCredentials(), whose value goes with every request.
     */
    private final AppPreferences internalStorageManager;
    /**
     * Converts response DTO data into the app's model objects; the response handlers read it
     * through getFootballMapper.
     */
    private final SportsDtoMapper footballMapper;

    /**
     * The dependencies are stored as given with no null checks, so a null service or preferences
     * object throws NullPointerException on the first method call.
     */
    public LeagueRepositoryImpl(LeagueService leagueService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
        this.leagueService = leagueService;
        this.internalStorageManager = internalStorageManager;
        this.footballMapper = footballMapper;
    }

    @Override
    public Observable<LeagueListResult> getLeagues() {
        // Fetches the trending league list; unwrapping the Response inside flatMap turns a non-2xx
        // status into a stream error instead of an emitted value.
        Observable<LeagueListResult> result = leagueService.getTrendingLeagues(internalStorageManager.getCredentials())
                .flatMap(new Function<retrofit2.Response<LeagueResponse>, Observable<LeagueListResult>>() {
                    @Override
                    public Observable<LeagueListResult> apply(retrofit2.Response<LeagueResponse> response) {
                        // isSuccessful is true only for status codes 200 to 299, so a redirect or
                        // a 304 also takes the error branch.
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueResponse body = response.body();
                            // A null body passes null to toLeagues, so what an empty result looks
                            // like is decided by the mapper.
                            return Observable.just(new LeagueListResult(footballMapper.toLeagues(body != null ? body.getData() : null)));
                        } else {
                            // The error text joins code and reason phrase: code 404 with message
                            // "Not Found" gives "404 Not Found". Observable.error then ends the
                            // subscriber's stream with it.
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<LeagueListResult> getLeaguesByCountry(String countryId) {
        // Same handling as getLeagues, with the country id sent after the credentials.
        Observable<LeagueListResult> result = leagueService.getLeaguesByCountry(internalStorageManager.getCredentials(), countryId)
                .flatMap(new Function<retrofit2.Response<LeagueResponse>, Observable<LeagueListResult>>() {
                    @Override
                    public Observable<LeagueListResult> apply(retrofit2.Response<LeagueResponse> response) {
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueResponse body = response.body();
                            return Observable.just(new LeagueListResult(footballMapper.toLeagues(body != null ? body.getData() : null)));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<LeagueDetailsResult> getLeagueDetails(String leagueId) {
        // One league's details, mapped with toLeague rather than the list mapper toLeagues.
        Observable<LeagueDetailsResult> result = leagueService.getLeagueDetails(internalStorageManager.getCredentials(), leagueId)
                .flatMap(new Function<retrofit2.Response<LeagueDetailsResponse>, Observable<LeagueDetailsResult>>() {
                    @Override
                    public Observable<LeagueDetailsResult> apply(retrofit2.Response<LeagueDetailsResponse> it) {
                        if (it.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueDetailsResponse body = it.body();
                            return Observable.just(new LeagueDetailsResult(footballMapper.toLeague(body != null ? body.getData() : null)));
                        } else {
                            // Unlike the list calls, the error text here is only the reason
                            // phrase, so a 404 reads "Not Found" without the code.
                            return Observable.error(new Throwable(it.message()));
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<CupStandingResult> getCupStanding(String currentSeasonId) {
        // Keyed by season id, not league id.
        Observable<CupStandingResult> result = leagueService.getCupStandings(internalStorageManager.getCredentials(), currentSeasonId)
                .flatMap(new Function<retrofit2.Response<CupStandingResponse>, Observable<CupStandingResult>>() {
                    @Override
                    public Observable<CupStandingResult> apply(retrofit2.Response<CupStandingResponse> it) {
                        if (it.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            CupStandingResponse body = it.body();
                            // The result is built from two parts of the same body, group data and
                            // result data, each mapped on its own; a null body sends null to both
                            // mappers.
                            return Observable.just(new CupStandingResult(
                                    footballMapper.toGroups(body != null ? body.getData() : null),
                                    footballMapper.toResults(body != null ? body.getResult() : null)));
                        } else {
                            // Reason phrase only, as in getLeagueDetails.
                            return Observable.error(new Throwable(it.message()));
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<LeagueStandingResult> getLeagueStanding(String currentSeasonId) {
        // Mirrors getCupStanding but maps the data with toTeams instead of toGroups.
        Observable<LeagueStandingResult> result = leagueService.getLeagueStandings(internalStorageManager.getCredentials(), currentSeasonId)
                .flatMap(new Function<retrofit2.Response<LeagueStandingResponse>, Observable<LeagueStandingResult>>() {
                    @Override
                    public Observable<LeagueStandingResult> apply(retrofit2.Response<LeagueStandingResponse> it) {
                        if (it.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueStandingResponse body = it.body();
                            return Observable.just(new LeagueStandingResult(
                                    footballMapper.toTeams(body != null ? body.getData() : null),
                                    footballMapper.toResults(body != null ? body.getResult() : null)));
                        } else {
                            return Observable.error(new Throwable(it.message()));
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<TopPlayerListResult> getTopPlayers(String leagueId, String seasonId) {
        // Sends both league and season ids to the all-top-scorers endpoint; the list is mapped by
        // toTopPlayers into a TopPlayerListResult that carries no page URL.
        Observable<TopPlayerListResult> result = leagueService.getAllTopScorers(internalStorageManager.getCredentials(), leagueId, seasonId)
                .flatMap(new Function<retrofit2.Response<LeagueStatsResponse>, Observable<TopPlayerListResult>>() {
                    @Override
                    public Observable<TopPlayerListResult> apply(retrofit2.Response<LeagueStatsResponse> response) {
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueStatsResponse body = response.body();
                            return Observable.just(new TopPlayerListResult(footballMapper.toTopPlayers(body != null ? body.getData() : null)));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<PlayerListResult> getPlayers(String leagueId, String teamId, String seasonId, String type) {
        // A non-blank team id asks for that team's list; otherwise the league's list is used.
        if (!StringsKt.isBlank(teamId)) {
            // Team branch: leagueId is not sent here. For example teamId "7" calls
            // getTeamTopScorers, while "" or "   " falls to the league branch below.
            Observable<PlayerListResult> result = leagueService.getTeamTopScorers(internalStorageManager.getCredentials(), teamId, seasonId, type)
                    .flatMap(new Function<retrofit2.Response<PlayerListResponse>, Observable<PlayerListResult>>() {
                        @Override
                        public Observable<PlayerListResult> apply(retrofit2.Response<PlayerListResponse> response) {
                            if (response.isSuccessful()) {
                                SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                                PlayerListResponse body = response.body();
                                List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                                // Defaults to an empty string and is replaced only when the body
                                // exists and has a non-null next_page_url, so this path never
                                // gives PlayerListResult a null URL.
                                String nextUrl = "";
                                PlayerListResponse body2 = response.body();
                                if (body2 != null) {
                                    String next_page_url = body2.getNext_page_url();
                                    if (next_page_url != null) {
                                        nextUrl = next_page_url;
                                    }
                                }
                                return Observable.just(new PlayerListResult(data, nextUrl));
                            } else {
                                Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                                return Observable.error(error);
                            }
                        }
                    });
            return result;
        } else {
            // League branch: teamId is not sent; leagueId, seasonId and type are.
            Observable<PlayerListResult> result = leagueService.getTopScorers(internalStorageManager.getCredentials(), leagueId, seasonId, type)
                    .flatMap(new Function<retrofit2.Response<PlayerListResponse>, Observable<PlayerListResult>>() {
                        @Override
                        public Observable<PlayerListResult> apply(retrofit2.Response<PlayerListResponse> response) {
                            if (response.isSuccessful()) {
                                SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                                PlayerListResponse body = response.body();
                                List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                                // Same page URL rule as the team branch.
                                String nextUrl = "";
                                PlayerListResponse body2 = response.body();
                                if (body2 != null) {
                                    String next_page_url = body2.getNext_page_url();
                                    if (next_page_url != null) {
                                        nextUrl = next_page_url;
                                    }
                                }
                                return Observable.just(new PlayerListResult(data, nextUrl));
                            } else {
                                Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                                return Observable.error(error);
                            }
                        }
                    });
            return result;
        }
    }

    @Override
    public Observable<PlayerListResult> getLeaguePlayers(String url) {
        // Requests a whole URL, such as the nextUrl in an earlier PlayerListResult. The URL comes
        // first and the credentials second, the reverse of the other service calls here.
        Observable<PlayerListResult> result = leagueService.getLeagueFromUrl(url, internalStorageManager.getCredentials())
                .flatMap(new Function<retrofit2.Response<PlayerListResponse>, Observable<PlayerListResult>>() {
                    @Override
                    public Observable<PlayerListResult> apply(retrofit2.Response<PlayerListResponse> response) {
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            PlayerListResponse body = response.body();
                            List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                            // The following page's URL is carried forward by the same rule, so
                            // each result can feed the next call.
                            String nextUrl = "";
                            PlayerListResponse body2 = response.body();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextUrl = next_page_url;
                                }
                            }
                            return Observable.just(new PlayerListResult(data, nextUrl));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<RoundStageResponse> getRoundStages(String currentSeasonId) {
        // The shared RoundStageMapper instance is reused on every call and emits the raw
        // RoundStageResponse instead of a mapped result type.
        Observable<RoundStageResponse> result = leagueService.getRoundStages(internalStorageManager.getCredentials(), currentSeasonId)
                .flatMap(RoundStageMapper.INSTANCE);
        return result;
    }

    // Lets the response handlers reach the mapper.
    public static final SportsDtoMapper getFootballMapper(LeagueRepositoryImpl leagueRepositoryImpl) {
        // Reads the field straight from the given instance; a null argument throws
        // NullPointerException.
        return leagueRepositoryImpl.footballMapper;
    }
}
