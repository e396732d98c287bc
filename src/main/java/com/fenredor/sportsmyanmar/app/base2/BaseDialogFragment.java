/*
 * Base dialog fragment that stays registered on the shared RxBus for its lifetime and collects
 * subscriptions passed to add so they end in onDestroy. onCreate also sets a frameless style with
 * a translucent, title-less theme, which must happen before the dialog is created.
 */
package com.fenredor.sportsmyanmar.app.base2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenredor.sportsmyanmar.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class BaseDialogFragment extends DialogFragment {
    private HashMap _$_findViewCache;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final void add(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.compositeDisposable.add(disposable);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onDestroy() {
        // Guarded so a repeated teardown does not dispose twice; disposal comes before
        // unregistering from the bus and before the superclass call.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
