/*
 * Kotlin zero-argument function that looks up TeamMatchPresenter in the Koin root scope reached
 * through the given component; TeamMatchFragment passes it to lazy so the lookup runs once, when
 * the presenter is first needed.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PresenterInjector extends Lambda implements Function0 {

    // Resolves the presenter through Koin when the lazy delegate is first read.
    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(TeamMatchPresenter.class), qualifier, parameters);
    }


    /**
     * The component whose Koin instance is used; TeamMatchFragment passes itself.
     */
    final ComponentCallbacks callbacks;
    /**
     * Both null in TeamMatchFragment: the unqualified definition is resolved, with no parameters.
     */
    final Qualifier qualifier;
    final Function0 parameters;

    public PresenterInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
