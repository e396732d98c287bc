package com.fenredor.sportsmyanmar.app.tips;

import com.fenredor.sportsmyanmar.app.features.matches.day.MatchAdapter;

/**
 * The matches of a league row: the day list's MatchAdapter under the name MatchLeagueViewHolder uses.
 */
public class MatchesAdapter extends MatchAdapter {
}
