/*
 * Wraps LeaguesView.render as a two-argument function object; RenderConsumer calls it with the
 * view and each new LeagueCountryState, and the one shared INSTANCE serves the presenter.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import app.data.state.LeagueCountryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderLeaguesFunction extends FunctionReference implements Function2 {
    public static final RenderLeaguesFunction INSTANCE = new RenderLeaguesFunction();

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/LeaguesViewState;)V";
    }

    RenderLeaguesFunction() {
        // Arity 2: the view first, then the state.
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The untyped entry point casts both arguments; an argument of the wrong type throws
        // ClassCastException here.
        return invoke((LeaguesView) p1, (LeagueCountryState) p2);
    }

    public final Unit invoke(LeaguesView leaguesView, LeagueCountryState leaguesViewState) {
        // Both the view and the state must be non-null; a null throws before render is reached.
        Intrinsics.checkParameterIsNotNull(leaguesView, "p1");
        Intrinsics.checkParameterIsNotNull(leaguesViewState, "p2");
        leaguesView.render(leaguesViewState);
        // Returns Unit so the call has a value for RenderConsumer to check.
        return Unit.INSTANCE;
    }
}
