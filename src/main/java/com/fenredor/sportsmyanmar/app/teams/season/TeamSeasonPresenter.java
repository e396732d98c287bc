package com.fenredor.sportsmyanmar.app.teams.season;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.interactor.TeamSeasonUseCase;
import app.data.state.TeamFollowState;

/**
 * Presenter for a team's season form, typed on TeamSeasonView and TeamFollowState.
 */
public final class TeamSeasonPresenter extends MviBasePresenter<TeamSeasonView, TeamFollowState> {
    private final TeamSeasonUseCase interactor;

    @Override
    protected void bindIntents() {
        // Each GetTeamSeasonIntent is mapped to interactor.getTeamSeason, and that stream is
        // passed to subscribeViewState() with the render adapter.
        Observable intent1 = this.intent(new SeasonIntentAdapter(TeamSeasonIntentFunction.INSTANCE)).flatMap((Function<TeamSeasonUseCase.GetTeamSeasonIntent, Observable>) it -> {
            return interactor.getTeamSeason(it);
        });
        this.subscribeViewState(intent1, new SeasonRenderConsumerAdapter(TeamSeasonRenderFunction.INSTANCE));
    }

    public TeamSeasonPresenter(TeamSeasonUseCase interactor) {
        super();
        this.interactor = interactor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the top-level adapters implement them.
    public interface IntentBinder extends ViewIntentBinder {
    }

    public interface RenderConsumer extends ViewStateConsumer {
    }
}
