package com.fenredor.sportsmyanmar.app.features.teams.overview;

import app.interactor.LeagueDataUseCase;

import d.b.a.e.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the use case only to reject null; no intents are bound and nothing is rendered.
 */
public final class TeamsLeagueInitPresenter
        extends c_2<Object, Object> {

    public TeamsLeagueInitPresenter(LeagueDataUseCase interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
    }

    @Override
    protected void b() {

    }

}
