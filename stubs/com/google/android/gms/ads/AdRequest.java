// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// AdRequest: an empty request made by its Builder; it carries nothing, because no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
