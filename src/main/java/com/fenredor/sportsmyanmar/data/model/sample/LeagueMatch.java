/*
 * Groups a list of MatchDto under one date string.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

import com.fenredor.sportsmyanmar.data.model.match.MatchDto;

import java.util.ArrayList;

public final class LeagueMatch {
    private final String date;
    private final ArrayList<MatchDto> matches;

    public final String getDate() {
        return this.date;
    }

    /**
     * Returns the stored ArrayList itself, so a caller that adds or removes items changes this
     * object despite the final field.
     */
    public final ArrayList<MatchDto> getMatches() {
        return this.matches;
    }

    public LeagueMatch(String date, ArrayList<MatchDto> matches) {
        this.date = date;
        this.matches = matches;
    }
}
