package com.fenredor.sportsmyanmar.app.features.splash;

import com.fenredor.sportsmyanmar.domain.viewstate.SplashViewState;

import io.reactivex.Observable;

public interface SplashView extends d.b.a.f.b_2 {

    /**
     * Each emission triggers one version check.
     */
    Observable<Object> checkVersionIntent();

    void render(SplashViewState viewState);
}
