/*
 * Exposes the view's getTeamDetails method as a one-argument function reference, so the presenter
 * can give it to an intent binder that turns an attached view into its stream of team ids. The
 * name, owner and signature overrides only describe the reference to Kotlin reflection, and a
 * single shared INSTANCE is used.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class GetTeamDetailsFunction extends FunctionReference implements Function1 {
    public static final GetTeamDetailsFunction INSTANCE = new GetTeamDetailsFunction();

    GetTeamDetailsFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "getTeamDetails";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TeamDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "getTeamDetails()Lio/reactivex/Observable;";
    }

    public Object invoke(Object p1) { return invoke((TeamDetailsView) p1); }
    public Observable<String> invoke(TeamDetailsView p1) {
        return p1.getTeamDetails();
    }
}
