/*
 * Shows live matches through two inputs to the presenter. refreshSubject asks for a full reload on
 * start, on pull to refresh and on retry. nextPageSubject carries the next page's URL when the
 * scroll listener nears the end of the list. render replaces the list on Paged and appends to it
 * on Loaded; both store the next URL that onLoadMore sends later. Row taps arrive through the
 * RxBus handler at the end.
 */
package com.fenredor.sportsmyanmar.app.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.state.MatchListState
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment
import com.fenredor.sportsmyanmar.app.features.live.details.LiveMatchDetailsActivity
import com.fenredor.sportsmyanmar.app.ui.schedule.ScheduleViewModel
import com.fenredor.sportsmyanmar.data.model.event.LiveMatchClickEvent
import com.fenredor.sportsmyanmar.live.R
import com.fenredor.sportsmyanmar.utils.EndlessRecyclerViewScrollListener
import com.hwangjr.rxbus.annotation.Subscribe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_live.*
import org.koin.android.ext.android.inject

/**
 * The live tab: the live matches, paged as the list scrolls, reloaded on start and on pull to
 * refresh. A tapped row posts LiveMatchClickEvent, which opens the match's live details.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class LiveFragment : BaseMvpFragment<MatchListState, LiveView, ScheduleViewModel>(), LiveView {

    /**
     * Resolved lazily and handed over in createPresenter.
     */
    private val mPresenter: ScheduleViewModel by inject()
    private val refreshSubject = PublishSubject.create<Any>()
    private val nextPageSubject = PublishSubject.create<String>()
    /**
     * Created with the fragment rather than the view, so its item count decides whether Loading
     * shows the full-screen progress.
     */
    private val adapter = LiveMatchAdapter()
    /**
     * Updated by every Paged and Loaded state; onLoadMore reads the latest value.
     */
    private var nextPageUrl: String? = null
    /**
     * Kept so refresh can reset its paging state.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    companion object {
        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvLive.layoutManager = manager
        rvLive.adapter = adapter
        val listener = object : EndlessRecyclerViewScrollListener(manager) {
            // The page number and item count are not used; only the stored URL decides the next
            // request.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // An empty or missing URL means there is no further page.
                val url = nextPageUrl
                if (!url.isNullOrEmpty()) {
                    nextPageSubject.onNext(url)
                }
            }
        }
        scrollListener = listener
        rvLive.addOnScrollListener(listener)
        // Pull to refresh takes the same path as onStart and Retry.
        srl.setOnRefreshListener { refresh() }
    }

    override fun onStart() {
        // The presenter is attached in super.onStart, so the refresh below reaches it.
        super.onStart()
        refresh()
    }

    private fun refresh() {
        // The paging state is reset before the reload is requested, so the new first page starts a
        // fresh count.
        scrollListener?.resetState()
        refreshSubject.onNext(Any())
    }

    override fun createPresenter(): ScheduleViewModel = mPresenter

    override fun loadLiveMatches(): Observable<Any> = refreshSubject

    override fun loadNextPage(): Observable<String> = nextPageSubject

    override fun render(viewState: MatchListState) {
        when (viewState) {
            // The full-screen progress shows only while the list is empty.
            is MatchListState.Loading -> if (adapter.itemCount == 0) llProgress.visibility = View.VISIBLE
            is MatchListState.Paged -> {
                hideLoading()
                // A Paged state replaces the rows, and its URL becomes the next page to ask for.
                nextPageUrl = viewState.nextPageUrl
                adapter.setItems(viewState.matches)
            }
            is MatchListState.Loaded -> {
                hideLoading()
                nextPageUrl = viewState.nextPageUrl
                // A Loaded state adds its matches after the current rows.
                adapter.appendItems(viewState.matches)
            }
            is MatchListState.Idle -> showNetworkError()
            is MatchListState.Error -> {
                hideLoading()
                // Skipped while the fragment has no context.
                context?.let { errorDialog.show(it, viewState.throwable.localizedMessage) }
            }
        }
    }

    private fun hideLoading() {
        srl.isRefreshing = false
        llProgress.visibility = View.GONE
    }

    private fun showNetworkError() {
        hideLoading()
        // The dialog needs a context; hideLoading has already run either way.
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.oops))
        builder.setMessage(resources.getString(R.string.error_message_network))
        builder.setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            refresh()
        }
        // The dialog cannot be cancelled, so it closes only through Retry, which reloads from the
        // first page.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * RxBus calls this for each LiveMatchClickEvent posted while this object is registered with
     * the bus.
     */
    @Subscribe
    fun onLiveMatchClickEvent(event: LiveMatchClickEvent) {
        // Opens the live details for the event's fixture; skipped while the fragment has no
        // context.
        context?.let { LiveMatchDetailsActivity.start(it, event.fixture_id) }
    }
}
