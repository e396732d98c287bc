/*
 * Packages a Koin lookup as a zero-argument Kotlin function that kotlin.Lazy calls on first use.
 * The constructor keeps the owner, qualifier and parameters, and invoke resolves the error dialog
 * with them.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the ErrorDialog for the owning component
public final class BaseActivity$ErrorDialogProvider
    extends Lambda<ErrorDialog>
    implements Function0<ErrorDialog>
{

    final ComponentCallbacks owner;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final ErrorDialog invoke()
    {
        ComponentCallbacks callbacks = owner;
        Qualifier koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // The owner's ComponentCallbacks locate the Koin instance, and the root scope returns the
        // definition registered for ErrorDialog. A null qualifier and null parameters select the
        // default one.
        return (ErrorDialog) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ErrorDialog.class), koinQualifier, koinParameters);
    }

    public BaseActivity$ErrorDialogProvider(ComponentCallbacks callbacks, Qualifier koinQualifier, Function0 koinParameters)
    {
        // Arity zero matches Function0.
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
