/*
 * Immutable wrapper for a single date string, stored unparsed and unchecked.
 */
package com.fenredor.sportsmyanmar.data.model.request;

public final class MatchRequest {
    private final String date;

    public MatchRequest(String date) {
        this.date = date;
    }

    public final String getDate() {
        return this.date;
    }
}
