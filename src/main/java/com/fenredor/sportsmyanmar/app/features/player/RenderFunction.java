/*
 * Kotlin function reference to the view's render method, passed to RenderConsumerAdapter so every
 * PlayerState reaches the view. invoke casts both arguments, rejects nulls and returns Unit
 * because Function2 must return a value. The name, owner and signature methods only describe the
 * reference to Kotlin reflection.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import app.data.state.PlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderFunction extends FunctionReference implements Function2 {
    public static final RenderFunction INSTANCE = new RenderFunction();

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlayerDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/PlayerDetailsViewState;)V";
    }

    public Object invoke(Object p1, Object p2) { return invoke((PlayerDetailsView) p1, (PlayerState) p2); }
    public final Unit invoke(PlayerDetailsView p1, PlayerState p2) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        Intrinsics.checkParameterIsNotNull(p2, "p2");
        p1.render(p2);
        return Unit.INSTANCE;
    }

    RenderFunction() {
        // Arity 2 matches the view and state arguments.
        super(2);
    }
}
