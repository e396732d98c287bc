/*
 * Exposes the view's render method as a two-argument function reference, so the presenter can push
 * each view state to whichever view is attached. Invoking it casts both arguments, rejects nulls
 * and calls render, then returns Unit because a Kotlin function type must produce a result.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import app.data.state.TeamDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderViewFunction extends FunctionReference implements Function2 {
    public static final RenderViewFunction INSTANCE = new RenderViewFunction();

    RenderViewFunction() {
        super(2);
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TeamDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/TeamDetailsViewState;)V";
    }

    public Object invoke(Object p1, Object p2) { return invoke((TeamDetailsView) p1, (TeamDetailState) p2); }
    public Unit invoke(TeamDetailsView p1, TeamDetailState p2) {
        callRender(p1, p2);
        return Unit.INSTANCE;
    }

    public final void callRender(TeamDetailsView p1, TeamDetailState p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // Both checks throw before render is reached, so a null view or a null state never gets to
        // the view.
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        ((TeamDetailsView) p1).render(p2);
    }
}
