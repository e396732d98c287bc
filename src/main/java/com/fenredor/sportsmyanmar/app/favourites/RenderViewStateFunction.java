/*
 * Wraps FavouritesView.render as a two-argument Kotlin function: given the view and a state, it
 * calls render and returns Unit. The presenter wraps the shared INSTANCE in RenderConsumer, so
 * every merged state reaches the view through this call.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import app.data.state.FavouriteCategoryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderViewStateFunction extends FunctionReference implements Function2 {
    public static final RenderViewStateFunction INSTANCE = new RenderViewStateFunction();

    RenderViewStateFunction() {
        super(2);
    }

    /**
     * Both arguments are cast, so a view that is not a FavouritesView, or a state that is not a
     * FavouriteCategoryState, throws ClassCastException here.
     */
    public Object invoke(Object p1, Object p2) { return invoke((FavouritesView) p1, (FavouriteCategoryState) p2); }
    public final Unit invoke(FavouritesView favouritesView, FavouriteCategoryState favouritesViewState) {
        favouritesView.render(favouritesViewState);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FavouritesView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/FavouritesViewState;)V";
    }
}
