package com.fenredor.sportsmyanmar.app.features.teams.league;

import app.data.state.TeamsState;

import d.b.a.f.b_2;

import io.reactivex.Observable;

/**
 * View contract for the league teams screen: it supplies team ids and draws each state it is
 * given.
 */
public interface TeamsLeagueView extends b_2 {

    Observable<String> getTeams();

    void render(TeamsState renderState);
}
