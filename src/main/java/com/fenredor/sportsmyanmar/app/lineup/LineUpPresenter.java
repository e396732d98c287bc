package com.fenredor.sportsmyanmar.app.lineup;

import app.interactor.MatchStatsUseCase;
import core.mvp.base.presenter.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The interactor is checked for null but not stored, and start does nothing, so this presenter
 * loads no data of its own.
 */
public final class LineUpPresenter extends BasePresenter<LineUpView, Object> {

    public LineUpPresenter(MatchStatsUseCase interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
    }

    @Override
    protected void start() {
    }
}
