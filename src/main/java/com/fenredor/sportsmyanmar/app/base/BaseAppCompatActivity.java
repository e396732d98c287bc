/*
 * Ties the activity's lifetime to the RxBus, registering after the platform's onCreate and, on
 * destroy, disposing its subscriptions and unregistering before the platform teardown.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenredor.sportsmyanmar.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;

@SuppressLint({"Registered"})
public class BaseAppCompatActivity extends AppCompatActivity {
    // Final and never recreated, so once onDestroy disposes it, RxJava disposes anything later
    // added immediately.
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the bus registration is removed.
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        // Called last so this class's cleanup finishes first.
        super.onDestroy();
    }
}
