/*
 * Connects StatsLeagueView to LeagueStatsUseCase through Mosby's MVI base presenter. bindIntents
 * subscribes to the view's request stream and uses flatMap to turn each request into the
 * interactor's stream of states. Each resulting TopPlayersState goes to the view's render. The two
 * nested classes adapt plain function objects to Mosby's intent-binder and state-consumer
 * interfaces.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import app.interactor.LeagueStatsUseCase;
import app.data.state.TopPlayersState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatsLeaguePresenter extends MviBasePresenter<StatsLeagueView, TopPlayersState> {
    private final LeagueStatsUseCase interactor;

    @Override
    protected void bindIntents() {
        // every stats request from the view is turned into a stream of view states
        Observable viewStates = intent(new IntentMapper(new Function1<StatsLeagueView, Observable<LeagueStatsRequest>>() {
            @Override
            public Observable<LeagueStatsRequest> invoke(StatsLeagueView view) {
                return view.getStatsLeagueIntent();
            }
        })).flatMap(new Function<LeagueStatsRequest, Observable>() {
            @Override
            public Observable apply(LeagueStatsRequest it) {
                return StatsLeaguePresenter.getInteractor(StatsLeaguePresenter.this).getTopPlayers(it);
            }
        });
        // Mosby keeps the latest state and replays it to a view that attaches again, for example
        // after a configuration change.
        subscribeViewState(viewStates, new IntentConsumer(new Function2<StatsLeagueView, TopPlayersState, Unit>() {
            @Override
            public Unit invoke(StatsLeagueView view, TopPlayersState viewState) {
                view.render(viewState);
                return Unit.INSTANCE;
            }
        }));
    }

    public StatsLeaguePresenter(LeagueStatsUseCase interactor) {
        super();
        this.interactor = interactor;
    }

    /**
     * Static accessor that the anonymous flatMap function uses to read the private interactor
     * field.
     */
    public static final LeagueStatsUseCase getInteractor(StatsLeaguePresenter presenter) {
        return presenter.interactor;
    }

    /**
     * Forwards Mosby's accept call to the wrapped two-argument function, passing the view and the
     * state unchanged.
     */
    static final class IntentConsumer implements MviBasePresenter.ViewStateConsumer {
        private final Function2 consumer;

        IntentConsumer(Function2 consumer) {
            this.consumer = consumer;
        }

        @Override
        public final void accept(MvpView view, Object viewState) {
            consumer.invoke(view, viewState);
        }
    }

    /**
     * Calls the wrapped function with the view and casts the result to the Observable that Mosby
     * subscribes to.
     */
    static final class IntentMapper implements MviBasePresenter.ViewIntentBinder {
        private final Function1 function;

        IntentMapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final Observable bind(MvpView view) {
            return (Observable) this.function.invoke(view);
        }
    }
}
