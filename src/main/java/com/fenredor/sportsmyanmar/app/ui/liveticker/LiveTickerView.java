/*
 * Contract a live ticker screen fulfils: two String intent streams that feed the presenter's
 * fetches, and render for each resulting state.
 */
package com.fenredor.sportsmyanmar.app.ui.liveticker;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.data.state.LiveTickerState;

import io.reactivex.Observable;

public interface LiveTickerView extends MvpView {

    Observable<String> getLiveTickerListIntent();

    Observable<String> getLiveTickerMoreIntent();

    void render(LiveTickerState state);
}
