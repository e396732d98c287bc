package com.fenredor.sportsmyanmar.app.features.more;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import app.interactor.AppVersionUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.MoreViewState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MorePresenter extends MviBasePresenter<MoreView, MoreViewState> {

    private final AppVersionUseCase interactor;

    public MorePresenter(final AppVersionUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        Observable<MoreViewState> checkVersionIntent =
                intent(MoreView::checkVersionIntent).flatMap(new Function<Object, Observable<MoreViewState>>() {
                    @Override
                    public Observable<MoreViewState> apply(Object it) {
                        return interactor.fetchAppVersion();
                    }
                });
        // Each state from every fetch is passed to the view's render.
        subscribeViewState(checkVersionIntent, MoreView::render);
    }
}
