package com.fenredor.sportsmyanmar.app.ui.schedule

import app.data.state.MatchListState
import app.interactor.LiveMatchUseCase
import com.fenredor.sportsmyanmar.app.live.LiveView
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable

/**
 * Presenter of the live matches list (AppModule2 builds it on LiveMatchUseCase): the first page on
 * each refresh, the following pages by the server's next-page URL.
 */
class ScheduleViewModel(private val liveMatchUseCase: LiveMatchUseCase) :
    MviBasePresenter<LiveView, MatchListState>() {

    override fun bindIntents() {
        // The intent's value is ignored; each item fetches the first page.
        val firstPage = intent(ViewIntentBinder<LiveView, Any> { it.loadLiveMatches() })
            .flatMap { liveMatchUseCase.fetchLiveMatches() }
        // Each item is a next-page URL, fetched as given.
        val nextPage = intent(ViewIntentBinder<LiveView, String> { it.loadNextPage() })
            .flatMap { liveMatchUseCase.fetchNextPage(it) }
        // States of both streams reach render in arrival order; flatMap cancels no earlier
        // request.
        subscribeViewState(Observable.merge(firstPage, nextPage),
            ViewStateConsumer<LiveView, MatchListState> { view, state -> view.render(state) })
    }
}
