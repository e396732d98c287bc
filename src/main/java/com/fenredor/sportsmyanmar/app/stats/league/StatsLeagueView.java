/*
 * Defines the contract between the stats fragment and its presenter: the view emits stats requests
 * and renders each state the presenter produces.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import app.data.state.TopPlayersState;

import io.reactivex.Observable;

public interface StatsLeagueView extends MvpView {
    Observable<LeagueStatsRequest> getStatsLeagueIntent();

    void render(TopPlayersState viewState);
}
