/*
 * Kotlin function reference that reads the teams stream from a TeamsLeagueView, used as the intent
 * source in TeamsLeaguePresenter; the name, owner and signature let Kotlin reflection describe the
 * target.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GetTeamsFunction
        extends FunctionReference implements Function1 {

    public static final GetTeamsFunction INSTANCE = new GetTeamsFunction();

    @Override
    public final Object invoke(Object p1) {
        // Mosby hands over a plain object; a view of any other type throws ClassCastException
        // here.
        return invoke((TeamsLeagueView) p1);
    }

    public final Observable<String> invoke(TeamsLeagueView view) {
        Intrinsics.checkParameterIsNotNull(view, "p1");
        return view.getTeams();
    }

    GetTeamsFunction() {
        // Arity 1: one parameter, the view.
        super(1);
    }

    @Override
    public final String getName() {
        return "getTeams";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TeamsLeagueView.class);
    }

    @Override
    public final String getSignature() {
        return "getTeams()Lio/reactivex/Observable;";
    }
}
