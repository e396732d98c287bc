/*
 * Loads head-to-head statistics for two teams as a stream of MatchState values: a leading Loading
 * item, then a HeadToHead state built from the repository result, or one state standing in for a
 * failure. The repository call runs on the background scheduler and items are delivered on the
 * main scheduler, both taken from BaseInteractor. Failures never reach subscribers as onError,
 * because toErrorState turns them into a final item.
 */
package app.interactor;

import app.api.MatchApi;
import app.data.state.MatchState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResult;
import com.fenredor.sportsmyanmar.data.model.request.MatchHeadToHeadRequest;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class HeadToHeadUseCase extends BaseInteractor {

    /**
     * Source of head-to-head results, called once per subscription inside the deferred block.
     */
    private final MatchApi matchRepository;

    public HeadToHeadUseCase(@NotNull MainThread mainThread,
                             @NotNull BackgroundThread backgroundThread,
                             @NotNull MatchApi matchRepository) {
        super(mainThread, backgroundThread);
        this.matchRepository = matchRepository;
    }

    /**
     * Subscribing emits Loading first, because startWith puts it ahead of the deferred request,
     * then one state per repository item. onErrorReturn replaces any error with a last state and
     * completes the stream, and observeOn moves every item, Loading included, onto the main
     * scheduler.
     */
    @NotNull
    public final Observable<MatchState> loadHeadToHead(
            @NotNull final MatchHeadToHeadRequest request) {
        // defer postpones the repository call until subscription, so each subscriber triggers its
        // own request and the request's team ids are read at that moment.
        return Observable.defer(new Callable<Observable<MatchState>>() {
            @Override
            public final Observable<MatchState> call() {
                return matchRepository.getHeadToHead(
                        request.getLocalTeamId(),
                        request.getVisitorTeamId()
                ).flatMap(new Function<MatchHeadToHeadResult, Observable<MatchState>>() {
                    @Override
                    public final Observable<MatchState> apply(
                            @NotNull MatchHeadToHeadResult it) {
                        return toHeadToHeadState(it);
                    }
                });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, MatchState>() {
                    @Override
                    public final MatchState apply(@NotNull Throwable it) {
                        return toErrorState(it);
                    }
                })
                .startWith(MatchState.Loading.INSTANCE)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Copies the match list, the totals and the per-venue win counts into one HeadToHead state,
     * wrapped in Observable.just so flatMap receives a single-item stream.
     */
    private Observable<MatchState> toHeadToHeadState(MatchHeadToHeadResult result) {
        return Observable.just(
                new MatchState.HeadToHead(
                        result.getMatchList(),
                        result.getPlayed(),
                        result.getHomeWin(),
                        result.getDraw(),
                        result.getAwayWin(),
                        result.getHomeLocalTeamWin(),
                        result.getHomeVisitorTeamWin(),
                        result.getAwayLocalTeamWin(),
                        result.getAwayVisitorTeamWin()
                )
        );
    }

    // I/O failures map to a dedicated state, everything else to an error carrying the cause
    private MatchState toErrorState(Throwable throwable) {
        // An IOException yields the shared Idle instance; any other throwable, including one
        // thrown while building the success state, is wrapped in Error.
        if (throwable instanceof IOException) {
            return MatchState.Idle.INSTANCE;
        } else {
            return new MatchState.Error(throwable);
        }
    }


}
