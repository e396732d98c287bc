// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// FullScreenContentCallback: callbacks of a full-screen ad, empty by default. No ad is ever shown by
// this stand-in, so it never calls them.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
