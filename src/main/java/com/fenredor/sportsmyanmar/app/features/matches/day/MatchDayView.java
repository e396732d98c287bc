/*
 * Callbacks that MatchDayPresenter makes on the main scheduler for loading state, errors and
 * league lists; showLeagues replaces the list and appendLeagues adds the next page.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface MatchDayView {

    void hideLoading();

    void showNetworkError();

    void showLoading();

    void showError(@NotNull String message);

    void appendLeagues(@NotNull List<MatchLeague> matchLeagueList, @NotNull String nextPageUrl);

    void showLeagues(@NotNull List<MatchLeague> matchLeagueList, @NotNull String nextPageUrl);

}
