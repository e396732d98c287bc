/*
 * Exposes LeaguesView.getTrendingLeaguesIntent as a one-argument function object, so the presenter
 * can reach the view's trending intent stream through IntentAdapter; the single INSTANCE is shared
 * by every bind.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TrendingLeaguesIntentFunction extends FunctionReference implements Function1 {
    public static final TrendingLeaguesIntentFunction INSTANCE = new TrendingLeaguesIntentFunction();

    @Override
    public final String getName() {
        // Name, owner and signature only describe the referenced member for reflection and
        // equality; invoke does not use them.
        return "getTrendingLeaguesIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "getTrendingLeaguesIntent()Lio/reactivex/Observable;";
    }

    TrendingLeaguesIntentFunction() {
        // Arity 1: the only argument is the view.
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-LeaguesView argument throws ClassCastException in this cast.
        return invoke((LeaguesView) p1);
    }

    public final Observable<Object> invoke(LeaguesView leaguesView) {
        Intrinsics.checkParameterIsNotNull(leaguesView, "p1");
        // Throws at once on a null view.
        return leaguesView.getTrendingLeaguesIntent();
    }
}
