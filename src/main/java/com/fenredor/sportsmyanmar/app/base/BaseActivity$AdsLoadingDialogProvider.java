/*
 * Wraps a Koin lookup in a zero-argument Kotlin function so that kotlin.Lazy can run it later. The
 * constructor stores the owner, qualifier and parameters, and invoke uses them to fetch the
 * dialog.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.AdsLoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the AdsLoadingDialog for the owning component
public final class BaseActivity$AdsLoadingDialogProvider
    extends Lambda<AdsLoadingDialog>
    implements Function0<AdsLoadingDialog>
{

    final ComponentCallbacks owner;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final AdsLoadingDialog invoke()
    {
        ComponentCallbacks callbacks = owner;
        Qualifier koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // Koin is reached through the owner, and the dialog is fetched from the root scope by
        // class. With a null qualifier and null parameters, the default definition for the type is
        // used.
        return (AdsLoadingDialog) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AdsLoadingDialog.class), koinQualifier, koinParameters);
    }

    public BaseActivity$AdsLoadingDialogProvider(ComponentCallbacks callbacks, Qualifier koinQualifier, Function0 koinParameters)
    {
        // super(0) declares arity zero, which matches Function0.
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
