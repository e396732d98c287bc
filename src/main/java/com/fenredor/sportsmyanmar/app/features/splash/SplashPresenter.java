package com.fenredor.sportsmyanmar.app.features.splash;

import com.fenredor.sportsmyanmar.domain.interactor.AppVersionUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.SplashViewState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

/**
 * Presenter for the splash screen: every check-version intent runs a fresh update check, and each
 * state goes to render.
 */
public final class SplashPresenter extends MviBasePresenter<SplashView, SplashViewState> {

    private final AppVersionUseCase interactor;

    public SplashPresenter(AppVersionUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        Observable viewStates = intent(new SplashIntentMapper(SplashPresenter$CheckVersionReference.INSTANCE))
                .flatMap(new Function<Object, Observable>() {
                    @Override
                    public Observable apply(Object it) {
                        return interactor.executeCheckUpdateIntent();
                    }
                });
        subscribeViewState(viewStates, new SplashRenderConsumer(SplashPresenter$RenderFunction.INSTANCE));
    }
}
