/*
 * A deferred lookup of AppPreferences from Koin, used as the initializer of a Kotlin Lazy. invoke
 * gets the Koin instance tied to the stored component and asks its root scope for AppPreferences
 * with the stored qualifier and parameters. The lookup happens only when invoke runs, not at
 * construction, and AdvertisementDialogFragment passes null for both qualifier and parameters.
 */
package com.fenredor.sportsmyanmar.app.ui.advertisement;

import android.content.ComponentCallbacks;

import app.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class InternalStorageManagerLazy extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final AppPreferences invoke() {
        return (AppPreferences) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.$qualifier, this.$parameters);
    }

    public InternalStorageManagerLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
