/*
 * Resolves the TeamDetailsPresenter from Koin's root scope, using the Koin instance reached
 * through the given ComponentCallbacks plus an optional qualifier and parameter supplier. It
 * serves as the initializer of a Kotlin Lazy, so the lookup runs on the first access to the lazy
 * value and not when this object is built.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PresenterProvider extends Lambda<TeamDetailsPresenter> implements Function0<TeamDetailsPresenter> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public final TeamDetailsPresenter invoke() {
        return (TeamDetailsPresenter)ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(TeamDetailsPresenter.class), this.qualifier, this.parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
