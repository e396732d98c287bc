// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// InterstitialAd: never has an ad. loadAd marks it loading and, one second later on the main thread
// (a request's round trip), reports a failed load (no fill) to the listener; isLoaded() stays false and
// show() does nothing. The delay keeps a caller that reloads on failure from looping without pause.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final long LOAD_ROUND_TRIP_MS = 1000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    // No request is ever sent, so the unit id is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the library, loading works here without an ad unit id set first.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        }, LOAD_ROUND_TRIP_MS);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void show() {
    }
}
