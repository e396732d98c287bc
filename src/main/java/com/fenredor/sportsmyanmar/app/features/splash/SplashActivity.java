/*
 * Splash screen that fetches the app's version configuration and routes the user onward. Every
 * onStart, and every retry from the network-error dialog, pushes a pulse into intentSubject.
 * SplashPresenter turns that pulse into ConfigState values, which arrive in render. A loaded state
 * either opens an update dialog or, using AppPreferences.isFirstOpen, goes home directly or
 * through showAdvertisement. The presenter, preferences and ads API are resolved from Koin lazily
 * on first use.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.ui.advertisement.AdvertisementDialogFragment;
import com.fenredor.sportsmyanmar.app.features.favourites.add.AddFavouriteActivity;
import com.fenredor.sportsmyanmar.app.features.landing.LandingActivity;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.request.AdsRequest;
import app.preferences.AppPreferences;
import app.api.AdsApi;
import app.data.state.ConfigState;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class SplashActivity extends BaseActivity<ConfigState, SplashView, SplashPresenter>
        implements SplashView {

    /**
     * Each Lazy runs its Koin lookup once, on the first getValue through the private getters
     * below, and returns the cached instance after that.
     */
    private final Lazy internalStorageManager =
            LazyKt.lazy(new SplashActivity$AppPreferencesProvider(this, null, null));
    private final Lazy adsRepository =
            LazyKt.lazy(new SplashActivity$AdsApiProvider(this, null, null));
    private final Lazy mPresenter =
            LazyKt.lazy(new SplashActivity$SplashPresenterProvider(this, null, null));
    /**
     * Source of version-check pulses handed to the presenter by checkVersionIntent; a
     * PublishSubject replays nothing, so a pulse sent while nothing is subscribed is lost.
     */
    private final PublishSubject<Object> intentSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The live build subscribes to its own notification topic
        if (StringsKt.contains("com.fenredor.sportsmyanmar.live", "live", true)) {
            FirebaseMessaging.getInstance().subscribeToTopic("live_general");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("general");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a version check on every start, including returns to the screen, not only the
        // first launch.
        intentSubject.onNext(new Object());
    }

    @Override
    public void render(ConfigState viewState) {
        // Idle does nothing, Loading opens the network-error dialog, Error shows the throwable's
        // message, and Loaded chooses between update, home and advertisement; a state matching
        // none of these is ignored.
        if (viewState instanceof ConfigState.Idle) {
            showLoading();
        } else if (viewState instanceof ConfigState.Loading) {
            showNetworkError();
        } else if (viewState instanceof ConfigState.Error) {
            showErrorState((ConfigState.Error) viewState);
        } else if (viewState instanceof ConfigState.Loaded) {
            handleUpdateState((ConfigState.Loaded) viewState);
        }
    }

    @Override
    public PublishSubject<Object> checkVersionIntent() {
        return intentSubject;
    }

    private void showLoading() {
        // DO Nothing
    }

    private void showErrorState(ConfigState.Error viewState) {
        getProgressDialog().dismiss();
        getErrorDisplay().show(this, viewState.getThrowable().getLocalizedMessage());
    }

    private void handleUpdateState(ConfigState.Loaded viewState) {
        getProgressDialog().dismiss();
        // Falls back to 12 when the version code cannot be read
        int currentVersion = 12;
        // A failed read, for example from a null AppVersion, keeps 12. Since 12 is not above 12,
        // it falls into the no-update branch.
        try {
            currentVersion = viewState.getAppVersion().getVersion_code();
        } catch (Exception e) {
        }
        // Example: version code 15 opens the update dialog; 12 or below goes straight home on
        // first open, otherwise to showAdvertisement.
        if (currentVersion > 12) {
            showUpdateDialog(viewState.getAppVersion(), viewState.getAdvertisement());
        } else {
            if (getInternalStorageManager().isFirstOpen()) {
                navigateToHome();
            } else {
                showAdvertisement(viewState.getAppVersion(), viewState.getAdvertisement());
            }
        }
    }

    /**
     * Update is always offered, Download only when apk_url is not blank, and Skip only when
     * force_update is false. A forced update therefore offers no button that continues into the
     * app.
     */
    private void showUpdateDialog(final AppVersion version, final Advertisement advertisement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(version.getTitle());
        builder.setMessage(version.getDescription());
        builder.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String appPackageName = getPackageName();
                try {
                    // When no installed app handles the market: URI, startActivity throws
                    // ActivityNotFoundException and the same listing is opened as an https page
                    // instead.
                    finishAffinity();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    finishAffinity();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        if (!StringsKt.isBlank(version.getApk_url())) {
            builder.setNeutralButton(getResources().getString(R.string.download), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finishAffinity();
                    Intent download = new Intent(Intent.ACTION_VIEW);
                    download.setData(Uri.parse(version.getApk_url()));
                    startActivity(download);
                }
            });
        }
        if (!version.getForce_update()) {
            builder.setNegativeButton(getResources().getString(R.string.skip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Skip uses the same first-open routing as the no-update path in
                    // handleUpdateState, reusing the version and advertisement captured from the
                    // Loaded state.
                    if (getInternalStorageManager().isFirstOpen()) {
                        navigateToHome();
                    } else {
                        showAdvertisement(version, advertisement);
                    }
                }
            });
        }
        builder.create();
        builder.show();
    }

    private void showAdvertisement(AppVersion version, Advertisement advertisement) {
        // The popup needs both the AppVersion flag and a non-null Advertisement; failing either,
        // the user is sent home after a one-second pause.
        if (version.getShow_popup() && advertisement != null) {
            AdvertisementDialogFragment.Companion.newInstance(advertisement)
                    .show(getDialogFragmentManager(), "Advertisement");
            // Reports a view of this ad for the home placement on the io scheduler. Success and
            // failure are both ignored, and the Disposable is handed to addDisposable.
            Disposable disposable = getAdsRepository()
                    .getAds(new AdsRequest(advertisement.getId(), "view", "home"))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // The view count is optional; a failed request is ignored.
                        }
                    });
            addDisposable(disposable);
        } else {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none. runOnUiThread then runs navigateToHome on the main thread whatever Looper the
            // 1000 ms delay ran on.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToHome();
                        }
                    });
                }
            }, 1000L);
        }
    }

    private void navigateToHome() {
        // finishAffinity closes this screen and the task's activities of the same affinity.
        // First-time users then go to AddFavouriteActivity, returning users to LandingActivity.
        finishAffinity();
        if (getInternalStorageManager().isFirstOpen()) {
            AddFavouriteActivity.Companion.start(this);
        } else {
            LandingActivity.Companion.start(this);
        }
    }

    /**
     * The dialog is not cancelable, so back cannot dismiss it. Retry is its only way out, and it
     * pushes a new pulse into intentSubject, which starts another version check.
     */
    private void showNetworkError() {
        getProgressDialog().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.oops));
        builder.setMessage(getResources().getString(R.string.error_message_network));
        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                intentSubject.onNext(new Object());
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public SplashPresenter createPresenter() {
        return getMPresenter();
    }

    private AdsApi getAdsRepository() {
        return (AdsApi) adsRepository.getValue();
    }

    private AppPreferences getInternalStorageManager() {
        return (AppPreferences) internalStorageManager.getValue();
    }

    private SplashPresenter getMPresenter() {
        return (SplashPresenter) mPresenter.getValue();
    }
}
