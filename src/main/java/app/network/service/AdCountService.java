package app.network.service;

import f.a.g_2;

import i.k0;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.p;

/**
 * Every call takes the Authorization value as an argument, so the caller must supply the token
 * each time. The three query values are sent as strings.
 */
public interface AdCountService {
    /**
     * /api/v1/ads/count
     * Query: id, type, screen
     */
    @d_2("/api/v1/ads/count")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<k0>> getAdsCount(
            @l.z.g_2("Authorization") String token,
            @p("id") String id,
            @p("type") String type,
            @p("screen") String screen
    );
}
