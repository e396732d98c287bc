// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// AdListener: callbacks of an AdView or InterstitialAd, empty by default. This stand-in only ever calls
// onAdFailedToLoad (no ad is delivered), so onAdLoaded and onAdClosed are never reached.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
