package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the ErrorDialog for the owning component
public final class BaseActivity$ErrorDialogProvider
    extends Lambda
    implements Function0<ErrorDialog>
{

    /**
     * The component whose container resolves the ErrorDialog.
     */
    final ComponentCallbacks owner;
    final Function0 parameters;
    final k.a.b.k.a_2 qualifier;

    @Override
    public final ErrorDialog invoke()
    {
        ComponentCallbacks callbacks = owner;
        k.a.b.k.a_2 koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // Looks up ErrorDialog by type, with a null qualifier and parameters meaning the default
        // binding.
        return k.a.a.a.a.a_2.a(callbacks).b().a(Reflection.a(ErrorDialog.class), koinQualifier, koinParameters);
    }

    public BaseActivity$ErrorDialogProvider(ComponentCallbacks callbacks, k.a.b.k.a_2 koinQualifier, Function0 koinParameters)
    {
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
