/*
 * Contract for the match details screen: the view emits strings to load and receives the resulting
 * states through render.
 */
package com.fenredor.sportsmyanmar.app.features.matches.details;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.data.state.MatchDetailsState;

import io.reactivex.Observable;

public interface MatchDetailsView extends MvpView {

    void render(MatchDetailsState state);

    Observable<String> getMatchDetails();
}
