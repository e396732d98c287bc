// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// LoadAdError: the error handed to a load callback; this stand-in makes one for every load, since it
// never has an ad. (The project never builds one itself; this constructor is the stand-in's own.)
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
