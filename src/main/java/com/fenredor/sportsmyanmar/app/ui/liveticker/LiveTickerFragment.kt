/*
 * An MVI fragment in which listSubject and moreSubject are the two intents the presenter reads,
 * and render receives its states. A first-page request is sent on each onStart and on a network
 * retry, and its Loaded state replaces the list. Scrolling to the end sends the stored next-page
 * URL, and the Refreshed state appends the new lines. Each of these two states also updates
 * nextPageUrl, which decides whether another page can be asked for.
 */
package com.fenredor.sportsmyanmar.app.ui.liveticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.state.LiveTickerState
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment
import com.fenredor.sportsmyanmar.data.model.match.LiveTickerFragmentExtras
import com.fenredor.sportsmyanmar.live.R
import com.fenredor.sportsmyanmar.utils.EndlessRecyclerViewScrollListener
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_live_ticker.*
import org.koin.android.ext.android.inject

/**
 * The match's ticker lines; the first page is fetched by match id, and each further page by the
 * next page URL when the list is scrolled to its end.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class LiveTickerFragment : BaseMvpFragment<LiveTickerState, LiveTickerView, LiveTickerPresenter>(), LiveTickerView {

    /**
     * Injected lazily; the base class receives it through createPresenter.
     */
    private val presenterLazy = inject<LiveTickerPresenter>()
    /**
     * A PublishSubject keeps no past values, so a request sent while nothing subscribes is not
     * delivered.
     */
    private val listSubject = PublishSubject.create<String>()
    private val moreSubject = PublishSubject.create<String>()
    /**
     * Empty until the first loaded state; while it is blank, no further page is asked for.
     */
    private var nextPageUrl = ""
    private val adapter = LiveTickerAdapter()

    override fun createPresenter(): LiveTickerPresenter = presenterLazy.value

    override fun getLiveTickerListIntent(): PublishSubject<String> = listSubject

    override fun getLiveTickerMoreIntent(): PublishSubject<String> = moreSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_ticker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context)
        rvTicker.layoutManager = manager
        rvTicker.adapter = adapter
        rvTicker.addOnScrollListener(object : EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // A blank URL, either before the first page or when the reply gave none, sends
                // nothing.
                if (nextPageUrl.isNotBlank()) moreSubject.onNext(nextPageUrl)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the first page, and the
        // Loaded state replaces the list.
        listSubject.onNext(matchId())
    }

    /**
     * Missing arguments or missing extras give an empty id, and that empty id is still sent.
     */
    private fun matchId() = arguments?.getParcelable<LiveTickerFragmentExtras>("extras")?.matchId ?: ""

    override fun render(state: LiveTickerState) {
        // Idle opens the network error dialog, Error shows the throwable's localized message, and
        // any other state changes nothing.
        when (state) {
            is LiveTickerState.Loaded -> {
                nextPageUrl = state.nextPageUrl
                adapter.setTickers(state.dataList)
            }
            is LiveTickerState.Refreshed -> {
                nextPageUrl = state.nextPageUrl
                adapter.addTickers(state.dataList)
            }
            is LiveTickerState.Error -> context?.let { errorDialog.show(it, state.throwable.localizedMessage) }
            is LiveTickerState.Idle -> showNetworkError()
            else -> Unit
        }
    }

    private fun showNetworkError() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.oops)
            .setMessage(R.string.error_message_network)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                // A retry sends the first-page request again, so the list is replaced, not
                // appended to.
                listSubject.onNext(matchId())
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        fun newInstance(extras: LiveTickerFragmentExtras): LiveTickerFragment {
            val fragment = LiveTickerFragment()
            // The key "extras" must match the key that matchId reads.
            fragment.arguments = Bundle().apply { putParcelable("extras", extras) }
            return fragment
        }
    }
}
