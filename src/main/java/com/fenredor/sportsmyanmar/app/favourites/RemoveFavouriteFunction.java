/*
 * Wraps FavouritesView.removeFavourite() as a one-argument Kotlin function object. The presenter
 * binds its shared INSTANCE to receive remove requests and passes each one to the interactor. The
 * name, owner and signature methods only describe the referenced member for Kotlin reflection.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import app.interactor.FavouritesInteractor;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RemoveFavouriteFunction extends FunctionReference implements Function1 {
    public static final RemoveFavouriteFunction INSTANCE = new RemoveFavouriteFunction();

    RemoveFavouriteFunction() {
        super(1);
    }

    /**
     * The untyped entry point casts its argument to FavouritesView, so passing any other view
     * throws ClassCastException.
     */
    public Object invoke(Object p1) { return invoke((FavouritesView) p1); }
    public final Observable<FavouritesInteractor.RemoveFavouritesIntent> invoke(FavouritesView favouritesView) {
        return favouritesView.removeFavourite();
    }

    @Override
    public final String getName() {
        return "removeFavourite";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FavouritesView.class);
    }

    @Override
    public final String getSignature() {
        return "removeFavourite()Lio/reactivex/Observable;";
    }
}
