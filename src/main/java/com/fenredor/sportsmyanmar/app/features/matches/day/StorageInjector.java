/*
 * Supplies MatchDayFragment's AppPreferences through a Lazy; instead of a fixed scope, it holds
 * the fragment as ComponentCallbacks and finds the Koin instance from it when called.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.content.ComponentCallbacks;

import app.preferences.AppPreferences;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the InternalStorageManager from Koin when the lazy value is first read.
public final class StorageInjector extends Lambda<AppPreferences> implements Function0<AppPreferences> {

    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final AppPreferences invoke() {
        // Looks up AppPreferences in that Koin's root scope, with the null qualifier and
        // parameters the fragment passes; this happens on the lazy's first read.
        return (AppPreferences) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.qualifier, this.parameters);
    }

    public StorageInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
