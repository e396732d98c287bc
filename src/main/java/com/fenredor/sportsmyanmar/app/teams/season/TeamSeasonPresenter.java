package com.fenredor.sportsmyanmar.app.teams.season;

import d.b.a.e.c_2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.interactor.TeamSeasonUseCase;
import app.data.state.TeamFollowState;

/**
 * Presenter for a team's season form, typed on TeamSeasonView and TeamFollowState.
 */
public final class TeamSeasonPresenter extends c_2<TeamSeasonView, TeamFollowState> {
    private final TeamSeasonUseCase interactor;

    @Override
    protected void b() {
        // Each GetTeamSeasonIntent is mapped to interactor.getTeamSeason, and that stream is
        // passed to a() with the render adapter.
        Observable intent1 = this.a(new SeasonIntentAdapter(TeamSeasonIntentFunction.INSTANCE)).a((Function<TeamSeasonUseCase.GetTeamSeasonIntent, Observable>) it -> {
            return interactor.getTeamSeason(it);
        });
        this.a(intent1, new SeasonRenderConsumerAdapter(TeamSeasonRenderFunction.INSTANCE));
    }

    public TeamSeasonPresenter(TeamSeasonUseCase interactor) {
        super();
        this.interactor = interactor;
    }
}
