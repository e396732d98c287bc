/*
 * Presenter that produces no state: the constructor only rejects a null interactor without storing
 * it, and bindIntents binds no intents.
 */
package com.fenredor.sportsmyanmar.app.features.teams.overview;

import app.interactor.LeagueDataUseCase;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.internal.Intrinsics;

public final class TeamsLeagueInitPresenter
        extends MviBasePresenter<MvpView, Object> {

    public TeamsLeagueInitPresenter(LeagueDataUseCase interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
    }

    @Override
    protected void bindIntents() {

    }

}
