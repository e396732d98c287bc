/*
 * Adapts the view's intent getter into a one-argument Kotlin function so the presenter can hand it
 * to Mosby's intent binding. The name, owner and signature methods only describe the reference to
 * Kotlin reflection. The call itself goes through invoke, which casts its argument to
 * PlayerDetailsView and returns that view's intent stream.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GetIntentFunction extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "getPlayerDetailsIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlayerDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "getPlayerDetailsIntent()Lio/reactivex/Observable;";
    }

    public static final GetIntentFunction INSTANCE = new GetIntentFunction();

    public Object invoke(Object p1) { return invoke((PlayerDetailsView) p1); }
    public final Observable<PlayerDetailsUseCase.GetPlayerDetailsIntent> invoke(PlayerDetailsView p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return p1.playerDetailsIntent();
    }

    GetIntentFunction() {
        // Arity 1 tells the Kotlin runtime this reference takes one argument.
        super(1);
    }
}
