/*
 * A singleton function object that, given a MatchDetailsView, returns that view's
 * getMatchDetails() stream of strings. The presenter wraps it in IntentFunctionAdapter to get the
 * view's intent. The name, owner and signature overrides describe the referenced view method as
 * Kotlin reflection metadata.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GetMatchDetailsReference extends FunctionReference implements Function1 {
    public static final GetMatchDetailsReference INSTANCE = new GetMatchDetailsReference();

    GetMatchDetailsReference() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return invoke((MatchDetailsView) p1);
    }

    public final Observable<String> invoke(MatchDetailsView matchDetailsView) {
        Intrinsics.checkParameterIsNotNull(matchDetailsView, "p1");
        return matchDetailsView.getMatchDetails();
    }

    @Override
    public final String getName() {
        return "getMatchDetails";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MatchDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "getMatchDetails()Lio/reactivex/Observable;";
    }
}
