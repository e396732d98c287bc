/*
 * Connects the team-details view to the use case through Mosby's MVI presenter. When a view is
 * bound, each team id it emits becomes the use case's stream of states, and Mosby subscribes so
 * that every state is rendered back on the attached view. The interactor is supplied through the
 * constructor.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import app.interactor.TeamDetailsUseCase;
import app.data.state.TeamDetailState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TeamDetailsPresenter extends MviBasePresenter<TeamDetailsView, TeamDetailState> {

    private final TeamDetailsUseCase interactor;

    @Override
    protected void bindIntents() {
        // flatMap keeps the stream of every earlier id running, so an id emitted again, as the
        // retry button does, merges a second stream of states with the first instead of replacing
        // it.
        Observable teamDetails = this.intent(new IntentFunctionAdapter(GetTeamDetailsFunction.INSTANCE))
                .flatMap(new Function<String, Observable>() {
                    @Override
                    public Observable apply(String it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return interactor.getTeamDetails(it);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(teamDetails, "intent(TeamDetailsView::\u2026etTeamDetailsIntent(it) }");
        this.subscribeViewState(teamDetails, new ViewActionAdapter(RenderViewFunction.INSTANCE));
    }

    public TeamDetailsPresenter(TeamDetailsUseCase interactor) {
        this.interactor = interactor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the top-level adapters implement them.
    public interface IntentBinder extends ViewIntentBinder {
    }

    public interface RenderConsumer extends ViewStateConsumer {
    }
}
