/*
 * Adapts a two-argument Kotlin function to Mosby's view-state consumer. Each state Mosby delivers
 * is passed to the function together with the view, and the function's return value is dropped.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;

final class RenderConsumer implements FavouritesPresenter.RenderBinder {
    private final Function2 consumer;

    @Override
    public final void accept(MvpView view, Object obj) {
        this.consumer.invoke(view, obj);
    }

    RenderConsumer(Function2 consumer) {
        this.consumer = consumer;
    }
}
