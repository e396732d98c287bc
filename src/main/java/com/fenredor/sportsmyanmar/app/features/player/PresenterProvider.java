/*
 * Supplies the activity's presenter on demand by resolving it from Koin's root scope, and serves
 * as the initializer of the activity's lazy presenter field. The component callbacks locate the
 * Koin instance. The qualifier and the parameter function, both null from the activity, pick and
 * configure the definition.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PresenterProvider extends Lambda<PlayerDetailsPresenter> implements Function0<PlayerDetailsPresenter> {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final PlayerDetailsPresenter invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Whether repeated calls share an instance depends on the Koin definition; the activity's
        // Lazy calls this once.
        return (PlayerDetailsPresenter) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(PlayerDetailsPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
