/*
 * Drives the league teams screen: each string the view emits from getTeams is turned by the
 * interactor into a stream of TeamsState, and each state is passed back to the view's render.
 * Mosby calls bindIntents to wire this path, and the two adapters carry the function references
 * across Mosby's binder and consumer types.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import app.interactor.LeagueDataUseCase;
import app.data.state.TeamsState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TeamsLeaguePresenter
        extends MviBasePresenter<TeamsLeagueView, TeamsState> {

    private final LeagueDataUseCase interactor;


    public TeamsLeaguePresenter(LeagueDataUseCase interactor) {
        // A null interactor fails here rather than on the first request.
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
    }


    @Override
    protected void bindIntents() {
        // flatMap merges the load streams, so when a new string arrives before an earlier load
        // finishes, states from both loads can interleave.
        Observable observable = intent(
                new FunctionIntentAdapter(GetTeamsFunction.INSTANCE))
                .flatMap((Function) (new Function() {
                    @Override
                    public Object apply(Object value) {
                        return this.teamLeagueIntent((String) value);
                    }


                    public final Observable teamLeagueIntent(String it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return TeamsLeaguePresenter.this.interactor
                                .loadTeam(it);
                    }
                }));

        Intrinsics.checkExpressionValueIsNotNull(observable,
                "intent(TeamsLeagueView::\u2026GetTeamLeagueIntent(it) }");

        subscribeViewState(observable, new FunctionConsumerAdapter(RenderFunction.INSTANCE));
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
