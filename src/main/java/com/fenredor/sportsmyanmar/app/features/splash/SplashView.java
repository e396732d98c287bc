/*
 * Splash screen contract: a stream of version-check pulses goes out, and ConfigState values come
 * back in to render.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import app.data.state.ConfigState;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SplashView extends MvpView {

    Observable<Object> checkVersionIntent();

    void render(ConfigState viewState);
}
