package com.fenredor.sportsmyanmar.app.features.splash;

import com.fenredor.sportsmyanmar.domain.viewstate.SplashViewState;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SplashView extends MvpView {

    /**
     * Each emission triggers one version check.
     */
    Observable<Object> checkVersionIntent();

    void render(SplashViewState viewState);
}
