/*
 * View contract for the match-details screen: it emits the strings to fetch and renders each
 * resulting state.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import io.reactivex.Observable;

import app.data.state.MatchDetailsState;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MatchDetailsView extends MvpView {

    Observable<String> getMatchDetails();

    void render(MatchDetailsState matchDetailsState);
}
