/*
 * Immutable pair of stage and round ids, kept as strings exactly as given, with no null or format
 * checks.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class LeagueMatchRequest {
    private final String stageId;
    private final String roundId;

    public LeagueMatchRequest(String stageId, String roundId) {
        this.stageId = stageId;
        this.roundId = roundId;
    }

    public final String getRoundId() {
        return this.roundId;
    }

    public final String getStageId() {
        return this.stageId;
    }
}
