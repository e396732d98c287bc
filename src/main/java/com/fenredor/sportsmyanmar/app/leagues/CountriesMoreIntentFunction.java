/*
 * Exposes LeaguesView.getCountriesMoreIntent as a one-argument function object for IntentAdapter.
 * Unlike the other intent references, its stream is typed: each GetCountriesMoreIntent it emits is
 * what the presenter hands to loadMoreCountries.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CountriesMoreIntentFunction extends FunctionReference implements Function1 {
    public static final CountriesMoreIntentFunction INSTANCE = new CountriesMoreIntentFunction();

    @Override
    public final String getName() {
        return "getCountriesMoreIntent";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        // Describes the referenced member for reflection and equality only; invoke does not read
        // it.
        return "getCountriesMoreIntent()Lio/reactivex/Observable;";
    }

    CountriesMoreIntentFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // The untyped entry point used by IntentAdapter; a non-LeaguesView argument throws
        // ClassCastException here.
        return invoke((LeaguesView) p1);
    }

    public final Observable<LeagueDataUseCase.GetCountriesMoreIntent> invoke(LeaguesView leaguesView) {
        // Throws at once on a null view.
        Intrinsics.checkParameterIsNotNull(leaguesView, "p1");
        return leaguesView.getCountriesMoreIntent();
    }
}
