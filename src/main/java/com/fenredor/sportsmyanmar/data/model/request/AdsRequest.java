/*
 * Immutable triple of ad id, event type and screen name; AdsUtils builds one for each ad report,
 * with "view" when the ad is shown and "click" when it is tapped.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class AdsRequest {
    private final String adsId;
    private final String type;
    private final String screen;

    public AdsRequest(String adsId, String type, String screen) {
        this.adsId = adsId;
        this.type = type;
        this.screen = screen;
    }

    public final String getAdsId() {
        return this.adsId;
    }

    public final String getScreen() {
        return this.screen;
    }

    public final String getType() {
        return this.type;
    }
}
