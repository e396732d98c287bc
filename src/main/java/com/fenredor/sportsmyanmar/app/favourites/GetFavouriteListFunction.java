/*
 * Wraps FavouritesView.getFavouriteList() as a one-argument Kotlin function object. The presenter
 * binds its shared INSTANCE to get the view's list-request stream, whose Object values it ignores.
 * getName, getOwner and getSignature only describe the referenced view method for Kotlin
 * reflection.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GetFavouriteListFunction extends FunctionReference implements Function1 {
    public static final GetFavouriteListFunction INSTANCE = new GetFavouriteListFunction();

    GetFavouriteListFunction() {
        super(1);
    }

    /**
     * The untyped entry point casts to FavouritesView, so any other view type throws
     * ClassCastException.
     */
    public Object invoke(Object p1) { return invoke((FavouritesView) p1); }
    public final Observable<Object> invoke(FavouritesView favouritesView) {
        return favouritesView.getFavouriteList();
    }

    @Override
    public final String getName() {
        return "getFavouriteList";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FavouritesView.class);
    }

    @Override
    public final String getSignature() {
        return "getFavouriteList()Lio/reactivex/Observable;";
    }
}
