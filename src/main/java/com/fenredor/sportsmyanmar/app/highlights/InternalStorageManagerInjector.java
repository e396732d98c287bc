package com.fenredor.sportsmyanmar.app.highlights;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.data.storage.InternalStorageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the storage manager from Koin when the lazy delegate is first read.
public final class InternalStorageManagerInjector extends Lambda implements Function0<InternalStorageManager> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public InternalStorageManagerInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final InternalStorageManager invoke() {
        return (InternalStorageManager) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(InternalStorageManager.class), this.$qualifier, this.$parameters);
    }
}
