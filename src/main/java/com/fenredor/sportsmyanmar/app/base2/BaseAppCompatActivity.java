package com.fenredor.sportsmyanmar.app.base2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.fenredor.sportsmyanmar.utils.RxBus;

@SuppressLint({"Registered"})
public class BaseAppCompatActivity extends androidx.appcompat.app.c_2 {
    private final f.a.n.a_2 compositeDisposable = new f.a.n.a_2();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the bus registration is removed.
        if (!this.compositeDisposable.b()) {
            this.compositeDisposable.a();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }
}
