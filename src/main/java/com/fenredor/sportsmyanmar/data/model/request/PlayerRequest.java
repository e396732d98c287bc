/*
 * Immutable wrapper for one player id string, stored without checks.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class PlayerRequest {
    private final String playerId;

    public PlayerRequest(String playerId) {
        this.playerId = playerId;
    }

    public final String getPlayerId() {
        return this.playerId;
    }
}
