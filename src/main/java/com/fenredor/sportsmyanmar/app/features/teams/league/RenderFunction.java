/*
 * Kotlin function reference that forwards a view and a teams state to TeamsLeagueView.render;
 * FunctionConsumerAdapter calls it for every state the league presenter emits.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import app.data.state.TeamsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderFunction
        extends FunctionReference implements Function2 {

    public static final RenderFunction INSTANCE = new RenderFunction();

    @Override
    public Object invoke(Object view, Object state) {
        invoke((TeamsLeagueView) view, (TeamsState) state);
        // Returns Unit instead of null, because FunctionConsumerAdapter rejects a null result.
        return Unit.INSTANCE;
    }

    public final void invoke(TeamsLeagueView view, TeamsState state) {
        // A null view or state throws before render is reached.
        Intrinsics.checkParameterIsNotNull(view, "p1");
        Intrinsics.checkParameterIsNotNull(state, "p2");
        view.render(state);
    }

    RenderFunction() {
        // Arity 2: the view and the state.
        super(2);
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TeamsLeagueView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/TeamsLeagueViewState;)V";
    }
}
