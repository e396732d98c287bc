/*
 * Wraps a one-argument function as Mosby's intent binder: bind passes the attached view to the
 * function and casts the result to Observable, so the function must return one.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class IntentMapperAdapter implements PlayerDetailsPresenter.IntentBinder {
    private final Function1 function;


    @Override
    public final Observable bind(MvpView view) {
        return (Observable) this.function.invoke(view);
    }


    IntentMapperAdapter(Function1 function) {
        this.function = function;
    }

}
