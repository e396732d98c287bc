package com.fenredor.sportsmyanmar.app.features.matches.details;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenredor.sportsmyanmar.domain.viewstate.MatchDetailsViewState;

import io.reactivex.Observable;

public interface MatchDetailsView extends MvpView {

    /**
     * Called for every state the presenter emits.
     */
    void render(MatchDetailsViewState state);

    /**
     * Each value is the argument passed to fetchMatchDetails.
     */
    Observable<String> getMatchDetails();
}
