/*
 * Immutable record of one past meeting between two teams, holding a numeric id, a date, both team
 * names and both scores. The scores are strings rather than numbers, so comparing or adding them
 * needs parsing first. Nothing here checks that they are numeric.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

public final class HeadToHead {
    private final int id;
    private final String date;
    private final String homeTeam;
    private final String awayTeam;
    private final String homeTeamGoal;
    private final String awayTeamGoal;

    public final String getAwayTeam() {
        return this.awayTeam;
    }

    public final String getAwayTeamGoal() {
        return this.awayTeamGoal;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getHomeTeam() {
        return this.homeTeam;
    }

    public final String getHomeTeamGoal() {
        return this.homeTeamGoal;
    }

    public final int getId() {
        return this.id;
    }

    public HeadToHead(int id, String date, String homeTeam, String awayTeam, String homeTeamGoal,
                      String awayTeamGoal) {
        this.id = id;
        this.date = date;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeTeamGoal = homeTeamGoal;
        this.awayTeamGoal = awayTeamGoal;
    }
}
