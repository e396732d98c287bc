package com.fenredor.sportsmyanmar.app.live

import app.data.state.MatchListState
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

/**
 * The live matches list: asks for the first page (on start and pull to refresh) and for the next
 * page by its URL, and draws each state.
 */
interface LiveView : MvpView {
    fun loadLiveMatches(): Observable<Any>

    /**
     * Each value is the URL of the page to load next.
     */
    fun loadNextPage(): Observable<String>

    fun render(viewState: MatchListState)
}
