package com.fenredor.sportsmyanmar.app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.events.EventBus;

import com.fenredor.sportsmyanmar.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

/**
 * Base for activities that registers with RxBus and listens for HTTP error events for the lifetime
 * between onCreate and onDestroy.
 */
public abstract class BaseActivity
    extends AppCompatActivity
{

    /**
     * Holds every subscription added through addDisposable so onDestroy can release them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseActivity()
    {
        // Injected lazily; the resulting delegates are not kept here
        LazyKt.lazy(new BaseActivity$InfoToastProvider(this, null, null));
        LazyKt.lazy(new BaseActivity$ErrorDialogProvider(this, null, null));
        LazyKt.lazy(new BaseActivity$ProgressDialogProvider(this, null, null));
        LazyKt.lazy(new BaseActivity$AdsLoadingDialogProvider(this, null, null));
    }

    /**
     * Static bridge so the anonymous consumer can reach the private handler.
     */
    public static final void handleHttpError(BaseActivity basectivity, EventBus.HttpErrorEvent httperrorevent)
    {
        basectivity.handleHttpErrorEvent(httperrorevent);
    }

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
        // Events are delivered on the main thread, so the handler may touch UI.
        Disposable disposable = EventBus.HttpErrorBus.subscribe().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EventBus.HttpErrorEvent>() {

            @Override
            public final void accept(EventBus.HttpErrorEvent httperrorevent)
            {
                BaseActivity.handleHttpError(BaseActivity.this, httperrorevent);
            }

        }
);
        // Without registering here the subscription would outlive the activity.
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy()
    {
        // Skipping an already disposed container avoids a second dispose call.
        if (!disposables.isDisposed())
        {
            disposables.dispose();
        }
        // Unregistering before super.onDestroy keeps the bus from holding this activity after
        // destruction.
        RxBus.INSTANCE.get().unregister(this);
        super.onDestroy();
    }

    private final void handleHttpErrorEvent(EventBus.HttpErrorEvent httperrorevent)
    {
        Timber.d("HttpErrorEvent: " + httperrorevent.getType());
        EventBus.HttpErrorType type = httperrorevent.getType();
        // UNAUTHORIZED and MAINTENANCE are grouped apart from the rest but currently do nothing
        // beyond the log line above.
        switch (type) {
            case UNAUTHORIZED:
            case MAINTENANCE:
                break;
            default:
                Timber.d("Nothing needs to be handled");
                break;
        }
    }

    /**
     * Each reference names a property and its getter signature; the results are not stored in this
     * class.
     */
    static 
    {
        // Property references of the injected delegated properties
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "infoToast", "getInfoToast()Lcom/fenredor/sportsmyanmar/utils/view/InfoToast;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "errorDialog", "getErrorDialog()Lcom/fenredor/sportsmyanmar/utils/view/ErrorDialog;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "progressDialog", "getProgressDialog()Lcom/fenredor/sportsmyanmar/utils/view/ProgressDialog;"));
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "adsLoadingDialog", "getAdsLoadingDialog()Lcom/fenredor/sportsmyanmar/utils/view/AdsLoadingDialog;"));
    }
}
