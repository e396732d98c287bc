package com.fenredor.sportsmyanmar.app.base2;

import android.os.Bundle;
import android.view.View;

import com.fenredor.sportsmyanmar.utils.RxBus;

import h.z.d.j_2;

import java.util.HashMap;

/**
 * Base dialog fragment. RxBus registration and subscriptions added through add last from onCreate
 * to onDestroy.
 */
public class BaseDialogFragment extends androidx.fragment.app.c_2 {
    private HashMap _$_findViewCache;
    private final f.a.n.a_2 compositeDisposable = new f.a.n.a_2();

    public final void add(f.a.n.b_2 disposable) {
        j_2.b(disposable, "disposable");
        this.compositeDisposable.c(disposable);
    }

    public void _$_clearFindViewByIdCache() {
        throw null;
    }

    public View _$_findCachedViewById(int id) {
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        setStyle(2, 16973840);
    }

    @Override
    public void onDestroy() {
        // Disposes only if not yet disposed, then unregisters from RxBus before super.onDestroy.
        if (!this.compositeDisposable.b()) {
            this.compositeDisposable.a();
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
