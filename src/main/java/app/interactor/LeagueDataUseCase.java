/*
 * Loads league, cup, team, country and match data from four repositories and turns each response
 * into a stream of screen states. Each public load method follows the same chain: a deferred
 * repository call run on the background scheduler, a flatMap into a success state, an
 * onErrorReturn that swaps any failure for a state item, a leading initial state, and delivery on
 * the main scheduler. Private to* helpers build the success states, and one helper per state type
 * maps failures, giving IOException its own outcome. GetCountriesMoreIntent carries the URL that
 * loadMoreCountries fetches.
 */
package app.interactor;

import app.api.CountryApi;
import app.api.LeagueApi;
import app.api.MatchApi;
import app.api.TeamApi;
import app.data.state.LeagueCountryState;
import app.data.state.LeagueState;
import app.data.state.RoundStageState;
import app.data.state.StandingsState;
import app.data.state.TeamResultsState;
import app.data.state.TeamsState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.country.CountryListResult;
import com.fenredor.sportsmyanmar.data.model.league.CupStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueListResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageDto;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResult;
import com.fenredor.sportsmyanmar.data.model.request.LeagueMatchRequest;
import com.fenredor.sportsmyanmar.data.model.team.TeamResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class LeagueDataUseCase extends BaseInteractor {

    /**
     * The repositories are held for the object's lifetime and only called inside deferred blocks,
     * so nothing is fetched until a returned Observable is subscribed.
     */
    private final LeagueApi leagueRepository;

    private final MatchApi matchRepository;

    private final CountryApi countryRepository;

    private final TeamApi teamRepository;

    public LeagueDataUseCase(@NotNull MainThread mainThread,
                             @NotNull BackgroundThread backgroundThread,
                             @NotNull LeagueApi leagueRepository,
                             @NotNull MatchApi matchRepository,
                             @NotNull CountryApi countryRepository,
                             @NotNull TeamApi teamRepository) {
        super(mainThread, backgroundThread);
        this.leagueRepository = leagueRepository;
        this.matchRepository = matchRepository;
        this.countryRepository = countryRepository;
        this.teamRepository = teamRepository;
    }

    /**
     * Fetches the team with the given id. The stream starts with the Idle instance, then carries
     * Loaded or the state from toTeamState; as with each loader here, errors end the stream as an
     * item, never as onError.
     */
    @NotNull
    public final Observable<TeamsState> loadTeam(@NotNull final String id) {
        // defer builds a new repository call per subscription, so subscribing again repeats the
        // request instead of replaying an earlier result.
        return Observable.defer(new Callable<Observable<TeamsState>>() {
            @Override
            public Observable<TeamsState> call() {
                return teamRepository.getTeam(id).flatMap(new Function<TeamResult, Observable<TeamsState>>() {
                    @Override
                    public final Observable<TeamsState> apply(@NotNull TeamResult it) {
                        return toTeamList(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, TeamsState>() {
                    @Override
                    public final TeamsState apply(@NotNull Throwable it) {
                        return toTeamState(it);
                    }
                })
                .startWith(TeamsState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches the round stages for an id, de-duplicated by toRoundStages. It shares
     * RoundStageState and its error mapping with loadMatches, so one consumer can take both
     * streams.
     */
    @NotNull
    public final Observable<RoundStageState> loadRoundStages(@NotNull final String id) {
        return Observable.defer(new Callable<Observable<RoundStageState>>() {
            @Override
            public Observable<RoundStageState> call() {
                return leagueRepository.getRoundStages(id).flatMap(new Function<RoundStageResponse, Observable<RoundStageState>>() {
                    @Override
                    public final Observable<RoundStageState> apply(@NotNull RoundStageResponse it) {
                        return toRoundStages(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, RoundStageState>() {
                    @Override
                    public final RoundStageState apply(@NotNull Throwable it) {
                        return toRoundStageState(it);
                    }
                })
                .startWith(RoundStageState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches the first page of countries. The success item keeps the next page URL, so later
     * pages can be requested through loadMoreCountries.
     */
    @NotNull
    public final Observable<LeagueCountryState> loadCountries() {
        return Observable.defer(new Callable<Observable<LeagueCountryState>>() {
            @Override
            public final Observable<LeagueCountryState> call() {
                return countryRepository.getCountries().flatMap(new Function<CountryListResult, Observable<LeagueCountryState>>() {
                    @Override
                    public Observable<LeagueCountryState> apply(CountryListResult countryListResult) {
                        return toCountryList(countryListResult);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, LeagueCountryState>() {
                    @Override
                    public final LeagueCountryState apply(@NotNull Throwable it) {
                        return toCountryState(it);
                    }
                })
                .startWith(LeagueCountryState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches the league list and reports it as TrendingSuccess inside the same LeagueCountryState
     * type used for countries, so both lists share toCountryState for failures.
     */
    @NotNull
    public final Observable<LeagueCountryState> loadLeagues() {
        return Observable.defer(new Callable<Observable<LeagueCountryState>>() {
            @Override
            public final Observable<LeagueCountryState> call() {
                return leagueRepository.getLeagues().flatMap(new Function<LeagueListResult, Observable<LeagueCountryState>>() {
                    @Override
                    public final Observable<LeagueCountryState> apply(@NotNull LeagueListResult it) {
                        return toLeagueList(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, LeagueCountryState>() {
                    @Override
                    public final LeagueCountryState apply(@NotNull Throwable it) {
                        return toCountryState(it);
                    }
                })
                .startWith(LeagueCountryState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches group-based cup standings for the given id as StandingsState, starting with the Idle
     * item.
     */
    @NotNull
    public final Observable<StandingsState> loadCupStandings(@NotNull final String id) {
        return Observable.defer(new Callable<Observable<StandingsState>>() {
            @Override
            public final Observable<StandingsState> call() {
                return leagueRepository.getCupStanding(id).flatMap(new Function<CupStandingResult, Observable<StandingsState>>() {
                    @Override
                    public final Observable<StandingsState> apply(@NotNull CupStandingResult it) {
                        return toCupStanding(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, StandingsState>() {
                    @Override
                    public final StandingsState apply(@NotNull Throwable it) {
                        return toCupStandingState(it);
                    }
                })
                .startWith(StandingsState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches table standings for a league id as TeamResultsState, pairing the team list with the
     * result list in one Loaded item.
     */
    @NotNull
    public final Observable<TeamResultsState> loadLeagueStandings(@NotNull final String id) {
        return Observable.defer(new Callable<Observable<TeamResultsState>>() {
            @Override
            public final Observable<TeamResultsState> call() {
                return leagueRepository.getLeagueStanding(id).flatMap(new Function<LeagueStandingResult, Observable<TeamResultsState>>() {
                    @Override
                    public final Observable<TeamResultsState> apply(
                            @NotNull LeagueStandingResult it) {
                        return toLeagueStanding(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, TeamResultsState>() {
                    @Override
                    public final TeamResultsState apply(@NotNull Throwable it) {
                        return toLeagueStandingState(it);
                    }
                })
                .startWith(TeamResultsState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches one league's details. This stream starts with a Loading item rather than Idle, and
     * toLeagueDetailsState maps its failures.
     */
    @NotNull
    public final Observable<LeagueState> loadLeagueDetails(@NotNull final String id) {
        return Observable.defer(new Callable<Observable<LeagueState>>() {
            @Override
            public final Observable<LeagueState> call() {
                return leagueRepository.getLeagueDetails(id).flatMap(new Function<LeagueDetailsResult, Observable<LeagueState>>() {
                    @Override
                    public final Observable<LeagueState> apply(@NotNull LeagueDetailsResult it) {
                        return toLeagueDetails(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, LeagueState>() {
                    @Override
                    public final LeagueState apply(@NotNull Throwable it) {
                        return toLeagueDetailsState(it);
                    }
                })
                .startWith(LeagueState.Loading.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches matches for the stage id and round id in the request and emits them grouped by date
     * as one MatchDatesSuccess item.
     */
    @NotNull
    public final Observable<RoundStageState> loadMatches(@NotNull final LeagueMatchRequest leagueMatchRequest) {
        return Observable.defer(new Callable<Observable<RoundStageState>>() {
            @Override
            public final Observable<RoundStageState> call() {
                return matchRepository.getMatchesByTeam(leagueMatchRequest.getStageId(), leagueMatchRequest.getRoundId()).flatMap(new Function<MatchListResult, Observable<RoundStageState>>() {
                    @Override
                    public final Observable<RoundStageState> apply(@NotNull MatchListResult it) {
                        return toMatchDates(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, RoundStageState>() {
                    @Override
                    public final RoundStageState apply(@NotNull Throwable it) {
                        return toRoundStageState(it);
                    }
                })
                .startWith(RoundStageState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Fetches the country page at the intent's URL, read when subscribed. Each result again
     * carries its own next page URL, which can be wrapped in a new intent to continue paging; the
     * initial Idle item and the error mapping match loadCountries.
     */
    @NotNull
    public final Observable<LeagueCountryState> loadMoreCountries(
            @NotNull final GetCountriesMoreIntent intent) {
        return Observable.defer(new Callable<Observable<LeagueCountryState>>() {
                    @Override
                    public final Observable<LeagueCountryState> call() {
                        return countryRepository.getCountryPage(intent.getNextPageUrl()).flatMap(new Function<CountryListResult, Observable<LeagueCountryState>>() {
                            @Override
                            public final Observable<LeagueCountryState> apply(@NotNull CountryListResult it) {
                                return toCountryList(it);
                            }
                        });
                    }
                })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, LeagueCountryState>() {
                    @Override
                    public final LeagueCountryState apply(@NotNull Throwable it) {
                        return toCountryState(it);
                    }
                })
                .startWith(LeagueCountryState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Wraps the team list in Loaded; Observable.just supplies the single-item stream that flatMap
     * expects.
     */
    private Observable<TeamsState> toTeamList(TeamResult result) {
        return Observable.just(new TeamsState.Loaded(result.getTeamList()));
    }

    /**
     * Example: matches dated A, B, A give the map A to [first, third] and B to [second], then the
     * list MatchDate(A), MatchDate(B). An empty match list yields an empty list inside
     * MatchDatesSuccess. A null list would make the loop throw NullPointerException, which flatMap
     * turns into an error and toRoundStageState into Error.
     */
    private Observable<RoundStageState> toMatchDates(MatchListResult result) {
        List<Match> matchList = result.getMatchList();
        // Group matches by date, keeping the order in which dates first appear
        LinkedHashMap<String, List<Match>> matchMap = new LinkedHashMap<>();
        for (Match element : matchList) {
            String date = element.getDate();
            List<Match> value;
            // containsKey is checked instead of testing get for null, so matches with a null date
            // still group under one key; LinkedHashMap accepts a null key.
            if (matchMap.containsKey(date)) {
                value = matchMap.get(date);
            } else {
                value = new ArrayList<>();
                matchMap.put(date, value);
            }
            // The new list is put into the map before it is filled, so adding through value
            // updates the map's entry directly.
            value.add(element);
        }
        return Observable.just(
                new RoundStageState.MatchDatesSuccess(
                        getMatchDateList(matchMap)
                )
        );
    }

    /**
     * Converts each entry into a MatchDate in the map's iteration order, which for a LinkedHashMap
     * is the order in which dates were first inserted; the list is sized to the entry count up
     * front.
     */
    private List<MatchDate> getMatchDateList(
            LinkedHashMap<String, List<Match>> matchMap) {
        List<MatchDate> matches = new ArrayList<>(matchMap.size());

        Set<Map.Entry<String, List<Match>>> entrySet = matchMap.entrySet();
        for (Map.Entry<String, List<Match>> entry : entrySet) {
            matches.add(new MatchDate(entry.getKey(), entry.getValue()));
        }
        return matches;
    }

    /**
     * Wraps the leagues in TrendingSuccess, the league-list variant of LeagueCountryState.
     */
    private Observable<LeagueCountryState> toLeagueList(LeagueListResult result) {
        return Observable.just(new LeagueCountryState.TrendingSuccess(result.getLeagueList()));
    }

    /**
     * Wraps the single league from the result in Success.
     */
    private Observable<LeagueState> toLeagueDetails(LeagueDetailsResult result) {
        return Observable.just(new LeagueState.Success(result.getLeague()));
    }

    /**
     * distinct drops repeated stages by equals and keeps first-occurrence order, so [s1, s2, s1]
     * becomes [s1, s2]; a null data list is passed on as null.
     */
    private Observable<RoundStageState> toRoundStages(RoundStageResponse result) {
        List<RoundStageDto> data = result.getData();
        return Observable.just(new RoundStageState.RoundStagesSuccess(data != null ? CollectionsKt.distinct(data) : null));
    }

    /**
     * Both lists go into Loaded unchanged and in the order the result gives them.
     */
    private Observable<TeamResultsState> toLeagueStanding(LeagueStandingResult result) {
        return Observable.just(
                new TeamResultsState.Loaded(
                        result.getTeamList(),
                        result.getResultList()
                )
        );
    }

    /**
     * The next page URL travels with the countries so the consumer can build a
     * GetCountriesMoreIntent for the following page.
     */
    private Observable<LeagueCountryState> toCountryList(CountryListResult result) {
        return Observable.just(
                new LeagueCountryState.CountrySuccess(
                        result.getCountryList(),
                        result.getNextPageUrl()
                )
        );
    }

    /**
     * Pairs the cup's groups with its results in one Loaded item.
     */
    private Observable<StandingsState> toCupStanding(CupStandingResult result) {
        return Observable.just(
                new StandingsState.Loaded(
                        result.getGroupList(),
                        result.getResultList()
                )
        );
    }

    /**
     * An IOException maps to the shared Loading instance; anything else, such as an exception from
     * toTeamList, is wrapped in Error with its cause.
     */
    private TeamsState toTeamState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return TeamsState.Loading.INSTANCE;
        } else {
            return new TeamsState.Error(throwable);
        }
    }

    /**
     * An IOException maps to the shared Loading instance; other throwables are wrapped in Error.
     */
    private StandingsState toCupStandingState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return StandingsState.Loading.INSTANCE;
        } else {
            return new StandingsState.Error(throwable);
        }
    }

    /**
     * An IOException maps to the shared Loading instance; other throwables are wrapped in Error.
     */
    private TeamResultsState toLeagueStandingState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return TeamResultsState.Loading.INSTANCE;
        } else {
            return new TeamResultsState.Error(throwable);
        }
    }

    /**
     * Used by loadCountries, loadLeagues and loadMoreCountries; an IOException becomes the
     * NetworkError instance, any other throwable an Error with the cause.
     */
    private LeagueCountryState toCountryState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return LeagueCountryState.NetworkError.INSTANCE;
        } else {
            return new LeagueCountryState.Error(throwable);
        }
    }

    /**
     * Only loadLeagueDetails uses this; an IOException returns the Idle instance, other failures
     * an Error.
     */
    private LeagueState toLeagueDetailsState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return LeagueState.Idle.INSTANCE;
        } else {
            return new LeagueState.Error(throwable);
        }
    }

    /**
     * Shared by loadRoundStages and loadMatches: an IOException gives the NetworkError instance,
     * anything else an Error with the cause.
     */
    private RoundStageState toRoundStageState(Throwable throwable) {
        if (throwable instanceof IOException) {
            return RoundStageState.NetworkError.INSTANCE;
        } else {
            return new RoundStageState.Error(throwable);
        }
    }

    /**
     * Value holder for the next country page URL, whose equality, hash and text form depend only
     * on that URL, so two intents for the same page compare equal. The URL may be null.
     */
    public final static class GetCountriesMoreIntent {

        public GetCountriesMoreIntent(String nextPageUrl) {
            this.nextPageUrl = nextPageUrl;
        }

        private String nextPageUrl;

        public final String getNextPageUrl() {
            return nextPageUrl;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once; otherwise only another GetCountriesMoreIntent with an
            // equal URL counts as equal, and Intrinsics.areEqual treats two null URLs as equal.
            if (this != other) {
                if (other instanceof GetCountriesMoreIntent) {
                    GetCountriesMoreIntent intent = (GetCountriesMoreIntent) other;
                    if (Intrinsics.areEqual(nextPageUrl, intent.nextPageUrl)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null URL hashes to 0, which keeps hashCode consistent with equals treating two
            // null URLs as equal.
            String url = nextPageUrl;
            return url != null ? url.hashCode() : 0;
        }

        @Override
        public String toString() {
            // String concatenation prints the word null when the URL is unset.
            return "GetCountriesMoreIntent(nextPageUrl=" + nextPageUrl + ")";
        }
    }

}
