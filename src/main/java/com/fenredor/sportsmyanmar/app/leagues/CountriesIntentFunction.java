/*
 * Exposes LeaguesView.getCountriesIntent as a one-argument function object, so the presenter can
 * read the view's countries intent stream through IntentAdapter; the one shared INSTANCE serves
 * every bind.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CountriesIntentFunction extends FunctionReference implements Function1 {
    public static final CountriesIntentFunction INSTANCE = new CountriesIntentFunction();

    @Override
    public final String getName() {
        // getName, getOwner and getSignature only describe the referenced member for reflection
        // and equality; invoke does not use them.
        return "getCountriesIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "getCountriesIntent()Lio/reactivex/Observable;";
    }

    CountriesIntentFunction() {
        // Arity 1: the only argument is the view.
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return invoke((LeaguesView) p1);
    }

    public final Observable<Object> invoke(LeaguesView leaguesView) {
        // Throws at once on a null view rather than failing inside getCountriesIntent.
        Intrinsics.checkParameterIsNotNull(leaguesView, "p1");
        return leaguesView.getCountriesIntent();
    }
}
