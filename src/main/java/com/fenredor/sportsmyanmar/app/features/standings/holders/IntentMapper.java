/*
 * Adapts a Kotlin one-argument function to the presenter's intent-binder interface: bind applies
 * that function to the view and casts the result to an Observable.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class IntentMapper implements StandingCupPresenter.IntentBinder {
    private final Function1 mapper;

    @Override
    public final Observable bind(MvpView view) {
        return (Observable) mapper.invoke(view);
    }

    IntentMapper(Function1 mapper) {
        this.mapper = mapper;
    }
}
