package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the presenter from the dependency container when the lazy property is first read
public final class PresenterInjection extends Lambda implements Function0<TeamSeasonPresenter> {
    final ComponentCallbacks $this_inject;
    final k.a.b.k.a_2 $qualifier;
    final Function0 $parameters;

    /**
     * Every call queries the container again. Single resolution comes only from the lazy wrapper
     * that holds this function.
     */
    @Override
    public final TeamSeasonPresenter invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        k.a.b.k.a_2 qualifier = $qualifier;
        Function0 parameters = $parameters;
        return (TeamSeasonPresenter) k.a.a.a.a.a_2.a(componentCallbacks).b().a(Reflection.getOrCreateKotlinClass(TeamSeasonPresenter.class), qualifier, parameters);
    }

    public PresenterInjection(ComponentCallbacks componentCallbacks, k.a.b.k.a_2 qualifier, Function0 parameters) {
        // Zero arity, because invoke takes no arguments.
        super(0);
        $this_inject = componentCallbacks;
        $qualifier = qualifier;
        $parameters = parameters;
    }
}
