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

import f.a.g_2;
import f.a.p.d_2;

import h.d0.n_2;

import java.util.List;

/**
 * Every call sends the stored credentials from internalStorageManager with each request, so the
 * credentials must be in place before any method here is called.
 */
public final class LeagueRepositoryImpl implements LeagueApi {
    private final LeagueService leagueService;
    private final AppPreferences internalStorageManager;
    private final SportsDtoMapper footballMapper;

    public LeagueRepositoryImpl(LeagueService leagueService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper) {
        this.leagueService = leagueService;
        this.internalStorageManager = internalStorageManager;
        this.footballMapper = footballMapper;
    }

    @Override
    public g_2<LeagueListResult> getLeagues() {
        // The request is only built and mapped here; the returned value carries either a
        // LeagueListResult or a Throwable.
        g_2<LeagueListResult> result = leagueService.getLeagueTrending(internalStorageManager.getCredentials())
                .a(new d_2<l.r<LeagueResponse>, g_2<LeagueListResult>>() {
                    @Override
                    public g_2<LeagueListResult> a(l.r<LeagueResponse> response) {
                        // When this check fails, nothing is mapped and the caller receives the
                        // Throwable instead of a result.
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueResponse body = response.a();
                            // A missing body is not treated as an error: null is handed to
                            // toLeagues, so the mapper decides what an empty body becomes.
                            return g_2.b(new LeagueListResult(footballMapper.toLeagues(body != null ? body.getData() : null)));
                        } else {
                            // The error text joins two values from the response with a single
                            // space, so a caller that parses it can split on the first space.
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<LeagueListResult> getLeaguesByCountry(String countryId) {
        // This is the same mapping as getLeagues; only the request differs, taking countryId as
        // given with no blank check.
        g_2<LeagueListResult> result = leagueService.getLeagueByCountry(internalStorageManager.getCredentials(), countryId)
                .a(new d_2<l.r<LeagueResponse>, g_2<LeagueListResult>>() {
                    @Override
                    public g_2<LeagueListResult> a(l.r<LeagueResponse> response) {
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueResponse body = response.a();
                            // As in getLeagues, a missing body reaches toLeagues as null rather
                            // than failing.
                            return g_2.b(new LeagueListResult(footballMapper.toLeagues(body != null ? body.getData() : null)));
                        } else {
                            // This uses the same two-part error text as getLeagues.
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<LeagueDetailsResult> getLeagueDetails(String leagueId) {
        g_2<LeagueDetailsResult> result = leagueService.getLeagueDetails(internalStorageManager.getCredentials(), leagueId)
                .a(new d_2<l.r<LeagueDetailsResponse>, g_2<LeagueDetailsResult>>() {
                    @Override
                    public g_2<LeagueDetailsResult> a(l.r<LeagueDetailsResponse> it) {
                        // A missing body still yields a LeagueDetailsResult, built from whatever
                        // toLeague returns for null.
                        if (it.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueDetailsResponse body = it.a();
                            return g_2.b(new LeagueDetailsResult(footballMapper.toLeague(body != null ? body.getData() : null)));
                        } else {
                            // Unlike the list calls, this error text holds only one value from the
                            // response, with no second part or separator.
                            return g_2.a(new Throwable(it.d()));
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<CupStandingResult> getCupStanding(String currentSeasonId) {
        g_2<CupStandingResult> result = leagueService.getCupStandings(internalStorageManager.getCredentials(), currentSeasonId)
                .a(new d_2<l.r<CupStandingResponse>, g_2<CupStandingResult>>() {
                    @Override
                    public g_2<CupStandingResult> a(l.r<CupStandingResponse> it) {
                        if (it.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            CupStandingResponse body = it.a();
                            // Both parts are read from the same body; if it is missing, toGroups
                            // and toResults each receive null.
                            return g_2.b(new CupStandingResult(
                                    footballMapper.toGroups(body != null ? body.getData() : null),
                                    footballMapper.toResults(body != null ? body.getResult() : null)));
                        } else {
                            // This error text is single-valued, as in getLeagueDetails.
                            return g_2.a(new Throwable(it.d()));
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<LeagueStandingResult> getLeagueStanding(String currentSeasonId) {
        g_2<LeagueStandingResult> result = leagueService.getLeagueStandings(internalStorageManager.getCredentials(), currentSeasonId)
                .a(new d_2<l.r<LeagueStandingResponse>, g_2<LeagueStandingResult>>() {
                    @Override
                    public g_2<LeagueStandingResult> a(l.r<LeagueStandingResponse> it) {
                        if (it.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueStandingResponse body = it.a();
                            // Teams and results come from separate fields of one body; a missing
                            // body passes null to both mappers.
                            return g_2.b(new LeagueStandingResult(
                                    footballMapper.toTeams(body != null ? body.getData() : null),
                                    footballMapper.toResults(body != null ? body.getResult() : null)));
                        } else {
                            // This error text is single-valued, as in getLeagueDetails.
                            return g_2.a(new Throwable(it.d()));
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<TopPlayerListResult> getTopPlayers(String leagueId, String seasonId) {
        // Both ids are passed through unchanged; the mapped result holds only the data field of
        // the body.
        g_2<TopPlayerListResult> result = leagueService.getLeagueStats(internalStorageManager.getCredentials(), leagueId, seasonId)
                .a(new d_2<l.r<LeagueStatsResponse>, g_2<TopPlayerListResult>>() {
                    @Override
                    public g_2<TopPlayerListResult> a(l.r<LeagueStatsResponse> response) {
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            LeagueStatsResponse body = response.a();
                            return g_2.b(new TopPlayerListResult(footballMapper.toTopPlayers(body != null ? body.getData() : null)));
                        } else {
                            // The error text has two parts, as in getLeagues.
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<PlayerListResult> getPlayers(String leagueId, String teamId, String seasonId, String type) {
        // A non-blank team id asks for that team's list; otherwise the league's list is used.
        if (!n_2.a((CharSequence) teamId)) {
            // The team branch sends teamId, so leagueId is ignored whenever teamId is not blank.
            g_2<PlayerListResult> result = leagueService.getTeamTopScorers(internalStorageManager.getCredentials(), teamId, seasonId, type)
                    .a(new d_2<l.r<PlayerListResponse>, g_2<PlayerListResult>>() {
                        @Override
                        public g_2<PlayerListResult> a(l.r<PlayerListResponse> response) {
                            if (response.c()) {
                                SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                                PlayerListResponse body = response.a();
                                List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                                // nextUrl is never null: it stays empty when there is no body or
                                // no next page URL, so callers should test for emptiness, not
                                // null.
                                String nextUrl = "";
                                PlayerListResponse body2 = response.a();
                                if (body2 != null) {
                                    String next_page_url = body2.getNext_page_url();
                                    if (next_page_url != null) {
                                        nextUrl = next_page_url;
                                    }
                                }
                                // The player list and nextUrl come from the same response; a
                                // missing body gives the mapped null list and an empty nextUrl.
                                return g_2.b(new PlayerListResult(data, nextUrl));
                            } else {
                                Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                                return g_2.a(error);
                            }
                        }
                    });
            return result;
        } else {
            // A blank or empty teamId falls through to here, so leagueId is then the id that is
            // sent.
            g_2<PlayerListResult> result = leagueService.getLeagueTopScorers(internalStorageManager.getCredentials(), leagueId, seasonId, type)
                    .a(new d_2<l.r<PlayerListResponse>, g_2<PlayerListResult>>() {
                        @Override
                        public g_2<PlayerListResult> a(l.r<PlayerListResponse> response) {
                            if (response.c()) {
                                SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                                PlayerListResponse body = response.a();
                                List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                                // As in the team branch, an empty string means there is no further
                                // page.
                                String nextUrl = "";
                                PlayerListResponse body2 = response.a();
                                if (body2 != null) {
                                    String next_page_url = body2.getNext_page_url();
                                    if (next_page_url != null) {
                                        nextUrl = next_page_url;
                                    }
                                }
                                return g_2.b(new PlayerListResult(data, nextUrl));
                            } else {
                                Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                                return g_2.a(error);
                            }
                        }
                    });
            return result;
        }
    }

    /**
     * The url is expected to be a nextUrl returned by getPlayers or by an earlier call to this
     * method; it is passed along as given.
     */
    @Override
    public g_2<PlayerListResult> getLeaguePlayers(String url) {
        g_2<PlayerListResult> result = leagueService.getMoreTopScorers(url, internalStorageManager.getCredentials())
                .a(new d_2<l.r<PlayerListResponse>, g_2<PlayerListResult>>() {
                    @Override
                    public g_2<PlayerListResult> a(l.r<PlayerListResponse> response) {
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LeagueRepositoryImpl.this);
                            PlayerListResponse body = response.a();
                            List<Player> data = footballMapper.toPlayers(body != null ? body.getData() : null);
                            // This keeps the same empty-string rule as getPlayers, so paging stops
                            // when nextUrl comes back empty.
                            String nextUrl = "";
                            PlayerListResponse body2 = response.a();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextUrl = next_page_url;
                                }
                            }
                            return g_2.b(new PlayerListResult(data, nextUrl));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<RoundStageResponse> getRoundStages(String currentSeasonId) {
        // The response body is returned without mapping; see RoundStageMapper.
        g_2<RoundStageResponse> result = leagueService.getRoundStages(internalStorageManager.getCredentials(), currentSeasonId)
                .a(RoundStageMapper.INSTANCE);
        return result;
    }

    // Lets the response handlers reach the mapper.
    public static final SportsDtoMapper getFootballMapper(LeagueRepositoryImpl leagueRepositoryImpl) {
        return leagueRepositoryImpl.footballMapper;
    }
}
