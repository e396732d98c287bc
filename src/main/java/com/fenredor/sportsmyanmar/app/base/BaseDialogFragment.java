/*
 * Base dialog fragment that ties RxJava subscriptions and an RxBus registration to its lifecycle
 * and caches child views by id. Subclasses pass subscriptions to add, and onDestroy disposes them
 * and unregisters from the bus. The view cache fills lazily in _$_findCachedViewById and is
 * emptied in onDestroyView, so a recreated view is searched afresh.
 */
package com.fenredor.sportsmyanmar.app.base;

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
    /**
     * After onDestroy disposes this container, anything added later is disposed at once, so add
     * only has lasting effect before onDestroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final void add(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.compositeDisposable.add(disposable);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null (an id not found earlier) reads the same as a miss, so such ids are
        // searched again on every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onDestroy() {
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
