/*
 * Immutable pair of home and visiting team ids; both are Strings, so swapping the two constructor
 * arguments compiles silently and reverses which side is which.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class MatchHeadToHeadRequest {
    private final String localTeamId;
    private final String visitorTeamId;

    public MatchHeadToHeadRequest(String localTeamId, String visitorTeamId) {
        this.localTeamId = localTeamId;
        this.visitorTeamId = visitorTeamId;
    }

    public final String getLocalTeamId() {
        return this.localTeamId;
    }

    public final String getVisitorTeamId() {
        return this.visitorTeamId;
    }
}
