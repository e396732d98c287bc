package com.fenredor.sportsmyanmar.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.g_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.r;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.m_2;
import com.google.android.gms.ads.v.a_2;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenAdManager implements j_2,
        Application.ActivityLifecycleCallbacks {
    private a_2 appOpenAd = null;
    private a_2.a_3 loadCallback;

    /**
     * Static, so this flag is shared by every instance of the manager.
     */
    private static boolean isShowingAd = false;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    private long loadTime = 0;

    private com.fenredor.sportsmyanmar.app.App myApplication;
    /**
     * Holds the last started or resumed activity; the ad is shown on it, and it is cleared
     * whenever any activity is destroyed.
     */
    private Activity currentActivity;

    private e_2 createAdRequest() {
        return new e_2.a_2().a();
    }

    /**
     * An ad counts as available only while it is loaded and under 4 hours old.
     */
    public boolean isAdAvailable() {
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
     * Runs on every ON_START; if no ad can be shown, showAdIfAvailable starts a load for next
     * time.
     */
    @r(g_2.a_2.ON_START)
    public void onStart() {
        showAdIfAvailable(null);
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Returns early while a usable ad is held.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new a_2.a_3() {

            @Override
            public void a(a_2 ad) {
                appOpenAd = ad;
                // Load time in epoch milliseconds, for the expiry check.
                loadTime = (new Date()).getTime();
            }

            // Failures are ignored; appOpenAd stays null and the next onStart calls loadAd again.
            @Override
            public void a(m_2 loadAdError) {
            }
        };
        e_2 request = createAdRequest();
        a_2.a(
                myApplication, "ca-app-pub-3940256099942544/3419835294", request,
                1, loadCallback);
    }

    /**
     * Example: numHours 4 gives 3,600,000 × 4 = 14,400,000 ms, so an ad loaded that long ago or
     * longer counts as expired.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable(final k_2 fullScreenCallback) {
        // The static flag blocks a second show while one is on screen.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");


            k_2 callback =
                    new k_2() {
                        @Override
                        public void b() {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.b();
                            }
                            AppOpenAdManager.isShowingAd = true;
                        }

                        @Override
                        public void a(com.google.android.gms.ads.a_2 adError) {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.a(adError);
                            }
                        }

                        @Override
                        public void a() {
                            if (fullScreenCallback != null) {
                                fullScreenCallback.a();
                            }
                            // On dismissal, clears the flag and the spent ad, then starts loading
                            // the next one.
                            AppOpenAdManager.isShowingAd = false;
                            appOpenAd = null;
                            loadAd();
                        }
                    };


            appOpenAd.a(currentActivity, callback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }
    }
}
