/*
 * Immutable set of league, team and season ids stored as passed; the constructor takes them in
 * that order, and because all three are Strings a swapped argument still compiles.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class LeagueStatsRequest {
    private final String leagueId;
    private final String teamId;
    private final String seasonId;

    public LeagueStatsRequest(String leagueId, String teamId, String seasonId) {
        this.leagueId = leagueId;
        this.teamId = teamId;
        this.seasonId = seasonId;
    }

    public final String getLeagueId() {
        return this.leagueId;
    }

    public final String getSeasonId() {
        return this.seasonId;
    }

    public final String getTeamId() {
        return this.teamId;
    }
}
