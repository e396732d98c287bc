package com.fenredor.sportsmyanmar.app.ui.teams.match;

import d.b.a.e.c_2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.interactor.MatchListUseCase;
import app.data.state.MatchesState;

/**
 * Presenter for a team's match list, typed on TeamMatchView and the MatchesState it renders.
 */
public final class TeamMatchPresenter extends c_2<TeamMatchView, MatchesState> {
    private final MatchListUseCase interactor;

    @Override
    protected void b() {
        // Each GetMatchIntent from the view is mapped to interactor.getMatches, and that stream is
        // passed to a() with the render adapter.
        Observable intent1 = this.a(new MatchIntentAdapter(TeamMatchIntentFunction.INSTANCE)).a((Function<MatchListUseCase.GetMatchIntent, Observable>) it -> {
            return interactor.getMatches(it);
        });
        this.a(intent1, new RenderConsumerAdapter(TeamMatchRenderFunction.INSTANCE));
    }

    public TeamMatchPresenter(MatchListUseCase interactor) {
        super();
        this.interactor = interactor;
    }
}
