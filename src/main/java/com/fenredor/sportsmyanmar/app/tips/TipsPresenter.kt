/*
 * TipsView is the set of callbacks the presenter drives. TipsPresenter runs each request on the
 * background scheduler, delivers the result on the main scheduler, and skips view calls while
 * detached. Each request sets a pending marker that is cleared when it finishes, so attachView can
 * start again any request that detachView cancelled.
 */
package com.fenredor.sportsmyanmar.app.tips

import app.api.MatchApi
import app.threading.BackgroundThread
import app.threading.MainThread
import com.fenredor.sportsmyanmar.data.model.match.MatchDate
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

/**
 * Implemented by the tips tab.
 */
interface TipsView {
    fun showLoading()

    fun hideLoading()

    fun showNetworkError()

    fun showError(message: String)

    fun showTipDates(matchDateList: List<MatchDate>)

    fun showLeagues(matchLeagueList: List<MatchLeague>)
}

/**
 * Loads the tip dates and the tip matches of a date (as leagues with their matches) and hands
 * them to the view while it is attached.
 */
class TipsPresenter(private val tipsView: TipsView) : KoinComponent {
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val matchRepository: MatchApi by inject()
    /**
     * detachView clears this set, which cancels the requests in it; its size is 0 only before any
     * request starts or after such a clear.
     */
    private val disposables = CompositeDisposable()
    private var view: TipsView? = null
    private var pendingTipDates = false
    /**
     * The date of the last tips request that has not finished; a request that finishes clears it
     * only if no newer date has replaced it.
     */
    private var pendingTipsDate: String? = null

    fun attachView() {
        view = tipsView
        // Only requests that a detach cancelled start again; one still running is kept.
        if (disposables.size() == 0) {
            if (pendingTipDates) loadTipDates()
            pendingTipsDate?.let { loadTips(it) }
        }
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun loadTipDates() {
        pendingTipDates = true
        // Before attach the view is null, so no loading indicator shows, but the result still
        // reaches the view if it has been attached by the time the result arrives.
        view?.showLoading()
        disposables.add(matchRepository.getMatchDates()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribe({
                pendingTipDates = false
                view?.hideLoading()
                view?.showTipDates(it.matchDateList)
            }, { pendingTipDates = false; showFailure(it) }))
    }

    fun loadTips(date: String) {
        pendingTipsDate = date
        view?.showLoading()
        disposables.add(matchRepository.getMatchLeaguesByCountry(date)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribe({
                // For example, with loadTips("A") and then loadTips("B"), if A finishes first, the
                // marker stays "B" so B can still restart; both results reach showLeagues, and the
                // one that arrives last is shown.
                if (pendingTipsDate == date) pendingTipsDate = null
                view?.hideLoading()
                view?.showLeagues(it.matchLeagueList)
            }, { if (pendingTipsDate == date) pendingTipsDate = null; showFailure(it) }))
    }

    private fun showFailure(throwable: Throwable) {
        view?.hideLoading()
        // An IOException gets the retry dialog; any other error shows its message, or a fixed text
        // if the message is null.
        if (throwable is IOException) {
            view?.showNetworkError()
        } else {
            view?.showError(throwable.message ?: "Something went wrong!")
        }
    }
}
