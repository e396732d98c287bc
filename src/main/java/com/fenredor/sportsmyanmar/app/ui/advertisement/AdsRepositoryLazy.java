/*
 * A deferred lookup of AdsApi from Koin, used as the initializer of a Kotlin Lazy. invoke gets the
 * Koin instance tied to the stored component and asks its root scope for an AdsApi with the stored
 * qualifier and parameters. AdvertisementDialogFragment passes null for both of these.
 */
package com.fenredor.sportsmyanmar.app.ui.advertisement;

import android.content.ComponentCallbacks;

import app.api.AdsApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AdsRepositoryLazy extends Lambda<AdsApi> implements Function0<AdsApi> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final AdsApi invoke() {
        return (AdsApi) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(AdsApi.class), this.$qualifier, this.$parameters);
    }

    public AdsRepositoryLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
