package com.fenredor.sportsmyanmar.app.ui.teams.match;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.interactor.MatchListUseCase;
import app.data.state.MatchesState;

/**
 * Presenter for a team's match list, typed on TeamMatchView and the MatchesState it renders.
 */
public final class TeamMatchPresenter extends MviBasePresenter<TeamMatchView, MatchesState> {
    private final MatchListUseCase interactor;

    @Override
    protected void bindIntents() {
        // Each GetMatchIntent from the view is mapped to interactor.getMatches, and that stream is
        // passed to subscribeViewState() with the render adapter.
        Observable intent1 = this.intent(new MatchIntentAdapter(TeamMatchIntentFunction.INSTANCE)).flatMap((Function<MatchListUseCase.GetMatchIntent, Observable>) it -> {
            return interactor.getMatches(it);
        });
        this.subscribeViewState(intent1, new RenderConsumerAdapter(TeamMatchRenderFunction.INSTANCE));
    }

    public TeamMatchPresenter(MatchListUseCase interactor) {
        super();
        this.interactor = interactor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the top-level adapters implement them.
    public interface IntentBinder extends ViewIntentBinder {
    }

    public interface RenderConsumer extends ViewStateConsumer {
    }
}
