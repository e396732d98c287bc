package com.fenredor.sportsmyanmar.app.highlights;

import androidx.annotation.NonNull;

import app.interactor.MatchStatsUseCase;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

/**
 * The interactor passed in is not kept, and bindIntents does nothing.
 */
public final class HighlightPresenter extends MviBasePresenter<HighlightView, Object>  {

    public HighlightPresenter(@NonNull MatchStatsUseCase interactor) {
    }

    @Override
    protected void bindIntents() {

    }
}
