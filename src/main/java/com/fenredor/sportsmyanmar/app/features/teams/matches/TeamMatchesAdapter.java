package com.fenredor.sportsmyanmar.app.features.teams.matches;

import com.fenredor.sportsmyanmar.app.ui.teams.match.TeamMatchAdapter;

/**
 * The name TeamSeasonFragment uses for TeamMatchAdapter (a team's match rows).
 */
public final class TeamMatchesAdapter extends TeamMatchAdapter {
    /**
     * Adds nothing to TeamMatchAdapter; the team id is passed on unchanged.
     */
    public TeamMatchesAdapter(String teamId) {
        super(teamId);
    }
}
