package com.fenredor.sportsmyanmar.app.features.splash;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.data.storage.InternalStorageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy provider that resolves InternalStorageManager through k.a.a.a.a.a_2 when first read.
 */
public final class SplashActivity$AppPreferencesProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this$inject;
    final k.a.b.k.a_2 $qualifier;
    final Function0 $parameters;

    public SplashActivity$AppPreferencesProvider(ComponentCallbacks callbacks,
                                                 k.a.b.k.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this$inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$inject = this.$this$inject;
        k.a.b.k.a_2 qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Qualifier and parameters are passed as given; SplashActivity supplies null for both.
        return k.a.a.a.a.a_2.a($this$inject).b().a(
                Reflection.getOrCreateKotlinClass(InternalStorageManager.class), qualifier, parameters);
    }
}
