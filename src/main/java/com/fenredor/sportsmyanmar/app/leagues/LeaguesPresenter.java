/*
 * Connects the leagues screen's three intents to LeagueDataUseCase loads and passes every
 * resulting LeagueCountryState to the view's render. Each intent stream is read from the view
 * through an IntentAdapter, each emission is flat-mapped into a load, and the three load streams
 * are merged into the one state stream the view renders.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;
import app.data.state.LeagueCountryState;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LeaguesPresenter extends MviBasePresenter<LeaguesView, LeagueCountryState> {

    private final LeagueDataUseCase interactor;

    public LeaguesPresenter(LeagueDataUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {

        // flatMap lets a new request start while an earlier one is still loading; results from
        // both reach the view in the order they complete.
        Observable trendingIntent = intent(new IntentAdapter(TrendingLeaguesIntentFunction.INSTANCE))
                .flatMap(new Function() {
                    @Override
                    public final Observable apply(Object it) {
                        return interactor.loadLeagues();
                    }
                });

        Observable countriesIntent = intent(new IntentAdapter(CountriesIntentFunction.INSTANCE))
                .flatMap(new Function() {
                    @Override
                    public final Observable apply(Object it) {
                        return interactor.loadCountries();
                    }
                });

        Observable countriesMoreIntent = intent(new IntentAdapter(CountriesMoreIntentFunction.INSTANCE))
                .flatMap(new Function() {
                    @Override
                    public final Observable apply(Object it) {
                        // Only this intent carries data: the emitted GetCountriesMoreIntent is
                        // passed straight to loadMoreCountries.
                        return interactor.loadMoreCountries((LeagueDataUseCase.GetCountriesMoreIntent) it);
                    }
                });

        // No reducer follows the merge, so each state goes to render exactly as the use case
        // emitted it, whichever stream it came from.
        Observable mainIntents = Observable.merge(
                trendingIntent,
                countriesIntent,
                countriesMoreIntent);

        subscribeViewState(mainIntents, new RenderConsumer(RenderLeaguesFunction.INSTANCE));
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
