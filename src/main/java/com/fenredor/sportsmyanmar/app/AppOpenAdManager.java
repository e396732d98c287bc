/*
 * Loads one app-open ad in advance and shows it when the whole app returns to the foreground. It
 * tracks the current activity through the activity lifecycle callbacks, because a full-screen ad
 * needs a host activity. It also observes the process lifecycle, whose ON_START calls
 * showAdIfAvailable. With no fresh ad cached, that call starts a load; the load callback stores
 * the ad and its load time, and dismissing a shown ad clears the cache and loads the next one.
 */
package com.fenredor.sportsmyanmar.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenredor.sportsmyanmar.live.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenAdManager implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so the flag is shared by every manager instance; it blocks a second show while an ad
     * is on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    private long loadTime = 0;

    private com.fenredor.sportsmyanmar.app.App myApplication;
    private Activity currentActivity;

    /**
     * Created by App: follows the app's activities and its process start.
     */
    public AppOpenAdManager(com.fenredor.sportsmyanmar.app.App myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // The ad counts only while it is cached and was loaded less than four hours ago, so an
        // older cached ad is reloaded rather than shown.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Reached through AppOpenAdManager_LifecycleAdapter when the process lifecycle hits ON_START,
     * that is when the app as a whole comes to the foreground, not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable(null);
        Log.d("AppOpenManager", "onStart");
    }

    public void loadAd() {
        // Returns early while a fresh ad is cached, so a repeat call does not send a new request.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            // A failed load leaves the cache empty, so the next foreground start calls loadAd
            // again.
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.ads_id_app_open), request,
                1, loadCallback);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example with numHours 4: an ad loaded 3 hours ago gives 10,800,000 ms, below 14,400,000,
        // so it is fresh; at exactly 4 hours the two values are equal and the strict comparison
        // returns false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable(final FullScreenContentCallback fullScreenCallback) {
        // Skips showing while another ad is up or when no fresh ad is cached; in that case the
        // else branch starts a load for the next foreground start.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");


            // Wraps the caller's callback, which may be null as in onStart, and forwards each
            // event to it before updating this manager's own state.
            FullScreenContentCallback callback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.onAdShowedFullScreenContent();
                            }
                            AppOpenAdManager.isShowingAd = true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.onAdFailedToShowFullScreenContent(adError);
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.onAdDismissedFullScreenContent();
                            }
                            // The spent ad must be cleared before loadAd: while the old ad is
                            // still cached and fresh, loadAd would return early and fetch nothing.
                            AppOpenAdManager.isShowingAd = false;
                            appOpenAd = null;
                            loadAd();
                        }
                    };


            appOpenAd.show(currentActivity, callback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }
    }
}
