// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// MobileAds: initializing does nothing, since this stand-in never fetches or delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
