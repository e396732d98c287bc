package com.fenredor.sportsmyanmar.app.highlights;

import androidx.annotation.NonNull;

import app.interactor.MatchStatsUseCase;

import core.mvp.base.presenter.BasePresenter;

/**
 * The interactor passed in is not kept, and onStart does nothing.
 */
public final class HighlightPresenter extends BasePresenter<HighlightView, Object>  {

    public HighlightPresenter(@NonNull MatchStatsUseCase interactor) {
    }

    @Override
    protected void onStart() {

    }
}
