/*
 * Turns a Koin lookup into a zero-argument Kotlin function that kotlin.Lazy can defer. The
 * constructor records the owner, qualifier and parameters, and invoke fetches the toast with them.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.content.ComponentCallbacks;

import com.fenredor.sportsmyanmar.utils.view.InfoToast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the InfoToast for the owning component
public final class BaseActivity$InfoToastProvider
    extends Lambda<InfoToast>
    implements Function0<InfoToast>
{

    final ComponentCallbacks owner;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final InfoToast invoke()
    {
        ComponentCallbacks callbacks = owner;
        Qualifier koinQualifier = qualifier;
        Function0 koinParameters = parameters;
        // Koin is found through the owner, and the toast comes from the root scope by its class.
        // BaseActivity passes null for the qualifier and parameters, so the default definition
        // applies.
        return (InfoToast) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(InfoToast.class), koinQualifier, koinParameters);
    }

    public BaseActivity$InfoToastProvider(ComponentCallbacks callbacks, Qualifier koinQualifier, Function0 koinParameters)
    {
        // Arity zero matches Function0.
        super(0);
        owner = callbacks;
        qualifier = koinQualifier;
        parameters = koinParameters;
    }
}
