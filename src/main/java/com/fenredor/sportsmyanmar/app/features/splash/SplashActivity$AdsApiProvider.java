/*
 * Lazily supplies SplashActivity's AdsApi by asking Koin's root scope for that class. It reaches
 * the Koin instance through the activity's component callbacks and passes on the stored qualifier
 * and parameters unchanged.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import android.content.ComponentCallbacks;

import app.api.AdsApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy provider that resolves AdsRepository through ComponentCallbackExtKt.getKoin when first
 * read.
 */
public final class SplashActivity$AdsApiProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this$inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public SplashActivity$AdsApiProvider(ComponentCallbacks callbacks, Qualifier qualifier,
                                         Function0 parameters) {
        // Arity 0, since the lookup takes no arguments and is used as a lazy initializer.
        super(0);
        this.$this$inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$inject = this.$this$inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Runs the Koin lookup each time invoke is called. The activity wraps it in LazyKt.lazy,
        // so in practice it runs on the first read and the result is cached. The null qualifier
        // and parameters passed there ask for the unqualified definition.
        return ComponentCallbackExtKt.getKoin($this$inject).getRootScope().get(
                Reflection.getOrCreateKotlinClass(AdsApi.class), qualifier, parameters);
    }
}
