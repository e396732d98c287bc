/*
 * Supplies BaseActivity's ProgressDialog through a lazy delegate. invoke reaches Koin through the
 * stored ComponentCallbacks and requests the ProgressDialog class from the root scope with the
 * given qualifier and parameters, both null as BaseActivity passes them. The lookup therefore
 * waits until the first getProgressDialog call, after App has started Koin.
 */
package com.fenredor.sportsmyanmar.app.base2;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ProgressDialogProvider extends Lambda implements Function0<ProgressDialog> {
    final ComponentCallbacks $this_inject;
    final Function0 $parameters;
    final Qualifier $qualifier;

    public ProgressDialogProvider(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = $receiver;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ProgressDialog invoke() {
        ComponentCallbacks $receiver = this.$this_inject;
        return (ProgressDialog) ComponentCallbackExtKt.getKoin($receiver).getRootScope().get(Reflection.getOrCreateKotlinClass(ProgressDialog.class), this.$qualifier, this.$parameters);
    }
}
