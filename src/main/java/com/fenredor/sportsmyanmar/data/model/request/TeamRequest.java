/*
 * Immutable pair of team and season ids; the constructor takes the team first and the season
 * second, both as plain strings.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class TeamRequest {
    private final String teamId;
    private final String seasonId;

    public TeamRequest(String teamId, String seasonId) {
        this.teamId = teamId;
        this.seasonId = seasonId;
    }

    public final String getSeasonId() {
        return this.seasonId;
    }

    public final String getTeamId() {
        return this.teamId;
    }
}
