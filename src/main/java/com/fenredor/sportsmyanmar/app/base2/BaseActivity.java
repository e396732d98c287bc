package com.fenredor.sportsmyanmar.app.base2;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenredor.sportsmyanmar.app.base.mvp.MvpActivity;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;
import com.fenredor.sportsmyanmar.utils.view.InfoToast;
import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import h.z.d.j_2;

/**
 * Base for MVP activities. It ties Rx subscriptions and RxBus registration to the activity
 * lifecycle and injects the toast and dialogs lazily.
 */
public abstract class BaseActivity<VS, VIEW extends d.b.a.f.b_2, PRESENTER extends d.b.a.e.d_2<VIEW, VS>> extends MvpActivity<VIEW, PRESENTER> {
    private final f.a.n.a_2 compositeDisposable = new f.a.n.a_2();
    /**
     * Each helper is resolved from the container on its getter's first call, not at construction.
     */
    private final h.d_2 infoToast$delegate = h.f_2.a(new InfoToastProvider(this, null, null));
    private final h.d_2 errorDialog$delegate = h.f_2.a(new ErrorDialogProvider(this, null, null));
    private final h.d_2 progressDialog$delegate = h.f_2.a(new ProgressDialogProvider(this, null, null));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the superclass handles the result, it is passed on to every fragment in the
        // support fragment manager.
        androidx.fragment.app.m_2 fragmentManager = Q();
        j_2.a(fragmentManager, "supportFragmentManager");
        for (Fragment fragment : fragmentManager.p()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        // The HttpErrorEvent subscription goes into compositeDisposable, so onDestroy ends it with
        // the activity.
        f.a.n.b_2 disposable = d.f.a.b.c.c.a_2.b.a().a(f.a.m.c.a_2.a()).a(new f.a.p.c_2<d.f.a.b.c.c.a_2.b_2>() {
            @Override
            public void a(d.f.a.b.c.c.a_2.b_2 httpErrorEvent) {
                showErrorState(httpErrorEvent);
            }
        });
        j_2.a(disposable, "HttpErrorEvent.subscribe\u2026t\n            )\n        }");
        add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (!this.compositeDisposable.b()) {
            this.compositeDisposable.a();
        }
        // Undoes the register call in onCreate before the superclass tears down.
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    private final void showErrorState(d.f.a.b.c.c.a_2.b_2 httpErrorEvent) {
        n.a.a_2.a("HttpErrorEvent: " + httpErrorEvent + ".type", new Object[0]);
        // UNAUTHORIZED and MAINTENANCE take no action; every other type is only logged.
        switch (httpErrorEvent.a()) {
            case UNAUTHORIZED:
            case MAINTENANCE:
                // These error types are not handled here.
                break;
            default:
                n.a.a_2.a("Nothing needs to be handled", new Object[0]);
                break;
        }
    }

    public final void add(f.a.n.b_2 disposable) {
        j_2.b(disposable, "disposable");
        this.compositeDisposable.c(disposable);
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
