package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.InfoToast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the InfoToast for the owning component
public final class BaseActivity$InfoToastProvider
    extends Lambda
    implements Function0<InfoToast>
{

    /**
     * The component whose container resolves the InfoToast.
     */
    final ComponentCallbacks owner;
    final Function0 parameters;
    final k.a.b.k.a_2 qualifier;

    @Override
    public final InfoToast invoke()
    {
        ComponentCallbacks callbacks = owner;
        k.a.b.k.a_2 koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // Looks up InfoToast by type, with a null qualifier and parameters meaning the default
        // binding.
        return k.a.a.a.a.a_2.a(callbacks).b().a(Reflection.a(InfoToast.class), koinQualifier, koinParameters);
    }

    public BaseActivity$InfoToastProvider(ComponentCallbacks callbacks, k.a.b.k.a_2 koinQualifier, Function0 koinParameters)
    {
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
