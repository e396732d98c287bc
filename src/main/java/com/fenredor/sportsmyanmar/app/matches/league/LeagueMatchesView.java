package com.fenredor.sportsmyanmar.app.matches.league;

import app.data.state.RoundStageState;

import com.fenredor.sportsmyanmar.data.model.request.LeagueMatchRequest;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * Contract of a league's matches tab: season ids ask for the rounds, round requests ask for that
 * round's matches, and every state comes back through render.
 */
public interface LeagueMatchesView extends MvpView {

    /**
     * A season id each time the rounds are wanted; it may be empty.
     */
    Observable<String> getRoundStagesIntent();

    /**
     * One value per round picked or retried.
     */
    Observable<LeagueMatchRequest> getMatchesIntent();

    void render(RoundStageState viewState);
}
