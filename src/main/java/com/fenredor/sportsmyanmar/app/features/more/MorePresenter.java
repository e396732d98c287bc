/*
 * Uses Mosby's MVI presenter for the More screen. Each emission from the view's checkVersionIntent
 * triggers an app-version fetch, and the resulting AppVersionState stream goes to the view's
 * render method.
 */
package com.fenredor.sportsmyanmar.app.features.more;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import app.interactor.AppVersionUseCase;
import app.data.state.AppVersionState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MorePresenter extends MviBasePresenter<MoreView, AppVersionState> {

    private final AppVersionUseCase interactor;

    public MorePresenter(final AppVersionUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        Observable<AppVersionState> checkVersionIntent =
                intent(MoreView::checkVersionIntent).flatMap(new Function<Object, Observable<AppVersionState>>() {
                    @Override
                    public Observable<AppVersionState> apply(Object it) {
                        return interactor.fetchAppVersion();
                    }
                });
        subscribeViewState(checkVersionIntent, MoreView::render);
    }
}
