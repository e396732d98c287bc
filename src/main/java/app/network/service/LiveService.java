package app.network.service;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.t;

/**
 * Live match endpoints. The fixed-path call and the url variant both return LiveMatchListResponse,
 * so either result can be handled by the same code.
 */
public interface LiveService {
    /**
     * Get live matches
     * /api/v1/live
     */
    @d_2("/api/v1/live")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LiveMatchListResponse>> getLiveMatches(
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * Takes the whole address from the caller. Any url given here must return a body shaped like
     * LiveMatchListResponse.
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<LiveMatchListResponse>> getLiveMatchesFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );
}
