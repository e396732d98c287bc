/*
 * Immutable statistics entry naming a player and a team with a quantity; qty is a string, so
 * ranking or summing entries needs parsing it first.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

public final class Stats {
    private final int id;
    private final String playerName;
    private final String teamName;
    private final String qty;

    public final int getId() {
        return this.id;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final String getQty() {
        return this.qty;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public Stats(int id, String playerName, String teamName, String qty) {
        this.id = id;
        this.playerName = playerName;
        this.teamName = teamName;
        this.qty = qty;
    }
}
