package com.fenredor.sportsmyanmar.app.features.teams.details;

import app.interactor.TeamDetailsUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.TeamDetailsViewState;

import d.b.a.e.c_2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TeamDetailsPresenter extends c_2<TeamDetailsView, TeamDetailsViewState> {

    private final TeamDetailsUseCase interactor;

    @Override
    protected void b() {
        Observable teamDetails = this.a(new IntentFunctionAdapter(GetTeamDetailsFunction.INSTANCE))
                .a(new Function<String, Observable>() {
                    @Override
                    public Observable apply(String it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return interactor.getTeamDetailsIntent(it);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(teamDetails, "intent(TeamDetailsView::\u2026etTeamDetailsIntent(it) }");
        this.a(teamDetails, new ViewActionAdapter(RenderViewFunction.INSTANCE));
    }

    public TeamDetailsPresenter(TeamDetailsUseCase interactor) {
        this.interactor = interactor;
    }


}
