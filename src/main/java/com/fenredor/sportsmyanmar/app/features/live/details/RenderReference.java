/*
 * Singleton function object that, given a MatchDetailsView and a MatchDetailsState, calls the
 * view's render with that state and returns Unit. That non-null Unit passes RenderConsumer's
 * result check. The name and owner overrides describe the referenced render method as Kotlin
 * reflection metadata.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.data.state.MatchDetailsState;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderReference extends FunctionReference implements Function2 {
    public static final RenderReference INSTANCE = new RenderReference();

    RenderReference() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return invoke((MatchDetailsView) p1, (MatchDetailsState) p2);
    }

    /**
     * A null view or state throws before render runs.
     */
    public final Unit invoke(MatchDetailsView matchDetailsView, MatchDetailsState matchDetailsState) {
        Intrinsics.checkParameterIsNotNull(matchDetailsView, "p1");
        Intrinsics.checkParameterIsNotNull(matchDetailsState, "p2");
        matchDetailsView.render(matchDetailsState);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MatchDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/MatchDetailsViewState;)V";
    }
}
