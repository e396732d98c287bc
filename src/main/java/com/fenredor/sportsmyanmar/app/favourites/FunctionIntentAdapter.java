/*
 * Adapts a one-argument Kotlin function, such as GetFavouriteListFunction.INSTANCE, to Mosby's
 * intent binder. bind calls the function with the view and casts the result to Observable, so a
 * non-Observable result throws ClassCastException.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class FunctionIntentAdapter implements FavouritesPresenter.IntentBinder {
    private final Function1 function;

    @Override
    public final Observable bind(MvpView view) {
        return (Observable) this.function.invoke(view);
    }

    FunctionIntentAdapter(Function1 function) {
        this.function = function;
    }
}
