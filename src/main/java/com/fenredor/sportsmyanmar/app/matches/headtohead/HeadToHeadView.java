package com.fenredor.sportsmyanmar.app.matches.headtohead;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenredor.sportsmyanmar.data.model.request.MatchHeadToHeadRequest;
import app.data.state.MatchState;

import io.reactivex.Observable;

/**
 * Head-to-head screen: team pairs go out through getHeadToHead, and states come back through
 * render.
 */
public interface HeadToHeadView extends MvpView {

    /**
     * Called for every state the presenter emits.
     */
    void render(MatchState state);

    /**
     * Each value is the pair of teams passed to loadHeadToHead.
     */
    Observable<MatchHeadToHeadRequest> getHeadToHead();
}
