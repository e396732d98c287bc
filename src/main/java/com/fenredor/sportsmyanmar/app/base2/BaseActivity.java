/*
 * Base for MVI activities that connects each screen to the shared RxBus, to an event stream whose
 * items reach showErrorState, and to lazily resolved toast and dialog helpers. onCreate registers
 * the activity on the bus and subscribes to the stream, keeping the subscription in a
 * CompositeDisposable. onDestroy disposes that container and unregisters before the superclass
 * teardown. onActivityResult also passes every result on to the activity's fragments.
 */
package com.fenredor.sportsmyanmar.app.base2;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenredor.sportsmyanmar.app.base.mvp.MvpActivity;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;
import com.fenredor.sportsmyanmar.utils.view.InfoToast;
import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class BaseActivity<VS, VIEW extends MvpView, PRESENTER extends MviPresenter<VIEW, VS>> extends MvpActivity<VIEW, PRESENTER> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Lazy infoToast$delegate = LazyKt.lazy(new InfoToastProvider(this, null, null));
    private final Lazy errorDialog$delegate = LazyKt.lazy(new ErrorDialogProvider(this, null, null));
    private final Lazy progressDialog$delegate = LazyKt.lazy(new ProgressDialogProvider(this, null, null));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // Each fragment in this manager gets the same request and result codes, so a fragment must
        // ignore codes it did not start; nested child fragments are not in this list.
        for (Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        // observeOn moves delivery to the main thread so the handler may touch the UI, and the
        // returned disposable goes into the composite so the subscription ends in onDestroy.
        Disposable disposable = d.f.a.b.c.c.a_2.b.a().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<d.f.a.b.c.c.a_2.b_2>() {
            @Override
            public void accept(d.f.a.b.c.c.a_2.b_2 httpErrorEvent) {
                showErrorState(httpErrorEvent);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "HttpErrorEvent.subscribe\u2026t\n            )\n        }");
        add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (!this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Logs the event and branches on its a() value; each branch either only breaks or only logs.
     */
    private final void showErrorState(d.f.a.b.c.c.a_2.b_2 httpErrorEvent) {
        Timber.d("HttpErrorEvent: " + httpErrorEvent + ".type", new Object[0]);
        switch (httpErrorEvent.a()) {
            case UNAUTHORIZED:
            case MAINTENANCE:
                // These error types are not handled here.
                break;
            default:
                Timber.d("Nothing needs to be handled", new Object[0]);
                break;
        }
    }

    /**
     * Subscriptions added here are disposed with the activity in onDestroy; after that, the
     * composite disposes any new addition immediately.
     */
    public final void add(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.compositeDisposable.add(disposable);
    }

    public final ErrorDialog getErrorDialog() {
        return (ErrorDialog) this.errorDialog$delegate.getValue();
    }

    public final InfoToast getInfoToast() {
        return (InfoToast) this.infoToast$delegate.getValue();
    }

    public final ProgressDialog getProgressDialog() {
        return (ProgressDialog) this.progressDialog$delegate.getValue();
    }
}
