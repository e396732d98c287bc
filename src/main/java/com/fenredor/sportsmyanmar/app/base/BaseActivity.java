/*
 * Base for activities driven by a Mosby MVI presenter. It gives subclasses four UI helpers
 * injected through Koin on first use, plus one CompositeDisposable for their subscriptions. The
 * HTTP error subscription made in onCreate is filed in that composite, so onDestroy ends it
 * together with any subscription added through addDisposable, before unregistering from RxBus. The
 * alias getters return the same lazily built instances, and activity results are passed on to the
 * fragments of the support fragment manager.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.events.EventBus;

import com.fenredor.sportsmyanmar.app.base.mvp.MvpActivity;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.AdsLoadingDialog;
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
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

/**
 * Base for MVP activities that registers with RxBus and listens for HTTP error events for the
 * lifetime between onCreate and onDestroy.
 */
public abstract class BaseActivity<VS, VIEW extends MvpView, PRESENTER extends MviPresenter<VIEW, VS>>
    extends MvpActivity<VIEW, PRESENTER>
{

    /**
     * A CompositeDisposable that is already disposed disposes anything added later at once. A
     * subscription added after onDestroy therefore never stays live.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The default lazy() is synchronized, so each Koin lookup runs at most once per activity, even
     * if two threads call a getter together.
     */
    private final Lazy infoToast$delegate;
    private final Lazy errorDialog$delegate;
    private final Lazy progressDialog$delegate;
    private final Lazy adsLoadingDialog$delegate;

    /**
     * Passing this as ComponentCallbacks lets each provider reach Koin through the activity. No
     * lookup happens here.
     */
    public BaseActivity()
    {
        // Injected lazily: each is resolved on its getter's first call
        infoToast$delegate = LazyKt.lazy(new BaseActivity$InfoToastProvider(this, null, null));
        errorDialog$delegate = LazyKt.lazy(new BaseActivity$ErrorDialogProvider(this, null, null));
        progressDialog$delegate = LazyKt.lazy(new BaseActivity$ProgressDialogProvider(this, null, null));
        adsLoadingDialog$delegate = LazyKt.lazy(new BaseActivity$AdsLoadingDialogProvider(this, null, null));
    }

    public final InfoToast getInfoToast()
    {
        // The first call runs InfoToastProvider.invoke and caches the result; later calls return
        // that same instance.
        return (InfoToast)infoToast$delegate.getValue();
    }

    public final ErrorDialog getErrorDialog()
    {
        return (ErrorDialog)errorDialog$delegate.getValue();
    }

    public final ProgressDialog getProgressDialog()
    {
        return (ProgressDialog)progressDialog$delegate.getValue();
    }

    public final AdsLoadingDialog getAdsLoadingDialog()
    {
        return (AdsLoadingDialog)adsLoadingDialog$delegate.getValue();
    }

    // Other names the screens use for the same dialogs and fragment manager
    public final ProgressDialog getLoadingDialog() { return getProgressDialog(); }
    public final ErrorDialog getErrorDisplay() { return getErrorDialog(); }
    public final ErrorDialog getErrorHandler() { return getErrorDialog(); }
    public final ErrorDialog getMessageDisplay() { return getErrorDialog(); }
    public final FragmentManager getDialogFragmentManager() { return getSupportFragmentManager(); }

    /**
     * Static bridge that lets the anonymous Consumer in onCreate reach the private handler. It
     * passes the event through unchanged.
     */
    public static final void handleHttpError(BaseActivity basectivity, EventBus.HttpErrorEvent httperrorevent)
    {
        basectivity.handleHttpErrorEvent(httperrorevent);
    }

    /**
     * Subclasses file their subscriptions here so that onDestroy disposes them along with the HTTP
     * error subscription.
     */
    public final void addDisposable(Disposable disposable)
    {
        disposables.add(disposable);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Forward the result to every fragment of this activity
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getFragments lists only the fragments at this manager's level. Child fragments nested
        // inside them are not reached by this loop.
        for (Fragment fragment : fragmentManager.getFragments())
        {
            fragment.onActivityResult(i, j, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        RxBus.INSTANCE.get().register(this);
        // observeOn moves delivery to the main thread, so the handler can touch views whatever
        // thread posts the event.
        Disposable disposable = EventBus.accessor.getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EventBus.HttpErrorEvent>() {

            @Override
            public final void accept(EventBus.HttpErrorEvent httperrorevent)
            {
                BaseActivity.handleHttpError(BaseActivity.this, httperrorevent);
            }

        }
);
        // Kept in the composite so that onDestroy ends it. Otherwise the anonymous Consumer, which
        // holds this activity, would stay subscribed after the activity is destroyed.
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy()
    {
        // Disposing ends every subscription in the composite before RxBus unregistration and
        // super's teardown.
        if (!disposables.isDisposed())
        {
            disposables.dispose();
        }
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    private final void handleHttpErrorEvent(EventBus.HttpErrorEvent httperrorevent)
    {
        Timber.d("HttpErrorEvent: " + httperrorevent.getType());
        EventBus.HttpErrorType type = httperrorevent.getType();
        // A switch on an enum calls ordinal(), so a null type throws NullPointerException here,
        // even though the log line above accepts null.
        switch (type) {
            case UNAUTHORIZED:
            case MAINTENANCE:
                break;
            default:
                Timber.d("Nothing needs to be handled");
                break;
        }
    }

    static 
    {
        // Property references of the injected delegated properties
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "infoToast", "getInfoToast()Lcom/fenredor/sportsmyanmar/utils/view/InfoToast;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "errorDialog", "getErrorDialog()Lcom/fenredor/sportsmyanmar/utils/view/ErrorDialog;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "progressDialog", "getProgressDialog()Lcom/fenredor/sportsmyanmar/utils/view/ProgressDialog;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "adsLoadingDialog", "getAdsLoadingDialog()Lcom/fenredor/sportsmyanmar/utils/view/AdsLoadingDialog;"));
    }
}
