package com.fenredor.sportsmyanmar.app.lineup;

import app.interactor.MatchStatsUseCase;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The interactor is checked for null but not stored, and bindIntents does nothing, so this presenter
 * loads no data of its own.
 */
public final class LineUpPresenter extends MviBasePresenter<LineUpView, Object> {

    public LineUpPresenter(MatchStatsUseCase interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
    }

    @Override
    protected void bindIntents() {
    }
}
