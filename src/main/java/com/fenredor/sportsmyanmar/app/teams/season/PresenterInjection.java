/*
 * Holds the component, qualifier and parameter supplier captured at construction and, when
 * invoked, asks Koin's root scope for a TeamSeasonPresenter with them.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the presenter from the dependency container when the lazy property is first read
public final class PresenterInjection extends Lambda<TeamSeasonPresenter> implements Function0<TeamSeasonPresenter> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final TeamSeasonPresenter invoke() {
        ComponentCallbacks componentCallbacks = $this_inject;
        Qualifier qualifier = $qualifier;
        Function0 parameters = $parameters;
        // The type is passed as a Kotlin class; with the fragment's null qualifier and null
        // parameters, Koin returns its unqualified definition built without arguments.
        return (TeamSeasonPresenter) ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(TeamSeasonPresenter.class), qualifier, parameters);
    }

    public PresenterInjection(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity zero: the function takes no arguments.
        super(0);
        $this_inject = componentCallbacks;
        $qualifier = qualifier;
        $parameters = parameters;
    }
}
