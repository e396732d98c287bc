/*
 * Wraps a call to FavouritesView.addFavourite() as a one-argument Kotlin function object, so the
 * presenter can pass it to Mosby's intent binding through FunctionIntentAdapter. The shared
 * INSTANCE is invoked with the view and returns the view's stream of add requests. The name, owner
 * and signature methods only describe the referenced member for Kotlin reflection.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import app.interactor.FavouritesInteractor;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AddFavouriteFunction extends FunctionReference implements Function1 {
    public static final AddFavouriteFunction INSTANCE = new AddFavouriteFunction();

    AddFavouriteFunction() {
        super(1);
    }

    /**
     * The untyped entry point casts its argument to FavouritesView, so any other view type throws
     * ClassCastException.
     */
    public Object invoke(Object p1) { return invoke((FavouritesView) p1); }
    public final Observable<FavouritesInteractor.AddFavouritesIntent> invoke(FavouritesView favouritesView) {
        return favouritesView.addFavourite();
    }

    @Override
    public final String getName() {
        return "addFavourite";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FavouritesView.class);
    }

    @Override
    public final String getSignature() {
        return "addFavourite()Lio/reactivex/Observable;";
    }
}
