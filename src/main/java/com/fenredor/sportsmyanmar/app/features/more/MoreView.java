/*
 * MVI view contract for the More screen: it emits version-check intents and renders each
 * AppVersionState it receives.
 */
package com.fenredor.sportsmyanmar.app.features.more;

import app.data.state.AppVersionState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface MoreView extends MvpView {
    Observable<Object> checkVersionIntent();

    void render(AppVersionState state);
}
