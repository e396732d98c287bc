/*
 * Screen callbacks that MatchesPresenter uses to show progress, errors and the loaded match dates.
 */
package com.fenredor.sportsmyanmar.app.ui.matches;

import com.fenredor.sportsmyanmar.data.model.match.MatchDate;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public abstract interface MatchesView extends MvpView {
    abstract void showLoading();

    abstract void hideLoading();

    abstract void showNetworkError();

    abstract void showError(String message);

    void showMatchDates(List<MatchDate> matchDateList);
}
