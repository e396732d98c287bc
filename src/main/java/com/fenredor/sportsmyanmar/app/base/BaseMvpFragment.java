/*
 * Base for MVI fragments that ties the fragment lifecycle to the shared RxBus and to lazily
 * resolved dialogs. onCreate registers the fragment on the bus. onDestroy disposes collected
 * subscriptions and unregisters before the superclass teardown. The error and progress dialogs are
 * built only on first use through their lazy delegates, so fragments that never show them never
 * create them.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.os.Bundle;

import com.fenredor.sportsmyanmar.app.base.mvp.MvpFragment;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;
import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseMvpFragment<VS, VIEW extends MvpView, PRESENTER extends MviPresenter<VIEW, VS>> extends MvpFragment<VIEW, PRESENTER> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Lazy errorDialogLazy = LazyKt.lazy(new BaseFragment$ErrorDialogProvider(this, null, null));
    private HashMap _$_findViewCache;

    // The info toast delegate is created but not kept.
    {
        LazyKt.lazy(new BaseFragment$InfoToastProvider(this, null, null));
    }

    private final Lazy progressDialogLazy = LazyKt.lazy(new BaseFragment$ProgressDialogProvider(this, null, null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
    }

    @Override
    public void onDestroy() {
        // The isDisposed check stops a second teardown from disposing again; once disposed, a
        // CompositeDisposable disposes anything added later right away.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    public final ErrorDialog getErrorDialog() {
        // The cast is needed because the delegate is a raw Lazy; the first call builds the dialog
        // and later calls return that same instance.
        return (ErrorDialog) this.errorDialogLazy.getValue();
    }

    public final ProgressDialog getProgressDialog() {
        return (ProgressDialog) this.progressDialogLazy.getValue();
    }

    // Other names the screens use for the same dialogs
    public final ProgressDialog getLoadingDialog() { return getProgressDialog(); }
    public final ErrorDialog getProgressDialog2() { return getErrorDialog(); }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
