/*
 * Base for fragments that injects an error dialog and a progress dialog through Koin on first use.
 * It ties RxBus registration to onCreate and onDestroy, disposes its CompositeDisposable in
 * onDestroy, and clears _$_findViewCache in onDestroyView.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;
import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseFragment
    extends Fragment
{

    /**
     * Entries go by position: 0 is infoToast, 1 is errorDialog and 2 is progressDialog, set in the
     * static initializer. The getters index 1 and 2, so reordering that array would misalign them.
     */
    static final KProperty[] delegatedProperties;
    private HashMap _$_findViewCache;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Lazy errorDialog$delegate;
    private final Lazy progressDialog$delegate;

    /**
     * Passing this as ComponentCallbacks lets the providers reach Koin through the fragment. No
     * lookup happens until a getter is called.
     */
    public BaseFragment()
    {
        LazyKt.lazy(new BaseFragment$InfoToastProvider(this, null, null));
        errorDialog$delegate = LazyKt.lazy(new BaseFragment$ErrorDialogProvider(this, null, null));
        progressDialog$delegate = LazyKt.lazy(new BaseFragment$ProgressDialogProvider(this, null, null));
    }

    public void _$_clearFindViewByIdCache()
    {
        // The map stays null until something fills it, so this check lets onDestroyView run on a
        // fragment that never cached anything.
        if (_$_findViewCache != null)
        {
            _$_findViewCache.clear();
        }
    }

    public final ErrorDialog getErrorDialog()
    {
        Lazy delegate = errorDialog$delegate;
        KProperty property = delegatedProperties[1];
        // Resolved through Koin on the first call, then the same instance is returned for the rest
        // of this fragment's life.
        return (ErrorDialog)delegate.getValue();
    }

    // Another name a screen uses for the error dialog
    public final ErrorDialog getErrorDialog2() { return getErrorDialog(); }

    public final ProgressDialog getProgressDialog()
    {
        Lazy delegate = progressDialog$delegate;
        KProperty property = delegatedProperties[2];
        return (ProgressDialog)delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Paired with unregister in onDestroy rather than onDestroyView. The fragment therefore
        // stays registered while its view is torn down and rebuilt, for example on the back stack.
        RxBus.INSTANCE.get().register(this);
    }

    @Override
    public void onDestroy()
    {
        if (!disposables.isDisposed())
        {
            disposables.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    static 
    {
        delegatedProperties = (new KProperty[] {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "infoToast", "getInfoToast()Lcom/fenredor/sportsmyanmar/utils/view/InfoToast;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "errorDialog", "getErrorDialog()Lcom/fenredor/sportsmyanmar/utils/view/ErrorDialog;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "progressDialog", "getProgressDialog()Lcom/fenredor/sportsmyanmar/utils/view/ProgressDialog;"))
        });
    }
}
