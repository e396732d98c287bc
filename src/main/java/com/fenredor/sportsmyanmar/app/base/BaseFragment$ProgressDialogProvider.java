/*
 * Holds a deferred Koin lookup as a zero-argument Kotlin function for kotlin.Lazy. The constructor
 * saves the owner, qualifier and parameters, and invoke resolves the progress dialog from them
 * when the Lazy first needs a value.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the ProgressDialog for the owning component
public final class BaseFragment$ProgressDialogProvider
    extends Lambda<ProgressDialog>
    implements Function0<ProgressDialog>
{

    final ComponentCallbacks owner;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final ProgressDialog invoke()
    {
        ComponentCallbacks callbacks = owner;
        Qualifier koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // The fragment leads to Koin, and the root scope supplies the ProgressDialog definition.
        // Whether that is shared or new depends on how the Koin module declares it.
        return (ProgressDialog) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ProgressDialog.class), koinQualifier, koinParameters);
    }

    public BaseFragment$ProgressDialogProvider(ComponentCallbacks callbacks, Qualifier koinQualifier, Function0 koinParameters)
    {
        // super(0) sets arity zero to match Function0.
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
