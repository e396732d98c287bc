/*
 * Asks for and shows the head-to-head record of two teams whose ids come from the fragment
 * arguments. onStart pushes a request built from those ids into a subject that HeadToHeadPresenter
 * turns into a fetch. The states come back through render, which fills the totals and hands the
 * match list to HeadToHeadAdapter. A success sets a flag so that later starts do not ask again,
 * and an Idle state opens a dialog whose retry sends the same request.
 */
package com.fenredor.sportsmyanmar.app.matches.headtohead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.state.MatchState
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment
import com.fenredor.sportsmyanmar.data.model.request.MatchHeadToHeadRequest
import com.fenredor.sportsmyanmar.live.R
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_head_to_head.*
import org.koin.android.ext.android.inject

/**
 * The earlier matches between the two teams, with the totals of their results.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class HeadToHeadFragment : BaseMvpFragment<MatchState, HeadToHeadView, HeadToHeadPresenter>(), HeadToHeadView {

    /**
     * Koin resolves the presenter only when createPresenter first reads the value.
     */
    private val presenterLazy = inject<HeadToHeadPresenter>()
    /**
     * A PublishSubject keeps no value for later subscribers, so a request sent while the presenter
     * is not subscribed is dropped.
     */
    private val headToHeadSubject = PublishSubject.create<MatchHeadToHeadRequest>()
    private val adapter = HeadToHeadAdapter()
    /**
     * Stays false until a HeadToHead state arrives, so a restarted fragment that already has data
     * does not fetch again, but one without data does.
     */
    private var loaded = false

    override fun createPresenter(): HeadToHeadPresenter = presenterLazy.value

    override fun getHeadToHead(): PublishSubject<MatchHeadToHeadRequest> = headToHeadSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_head_to_head, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvHeadToHead.layoutManager = LinearLayoutManager(context)
        rvHeadToHead.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        if (!loaded) headToHeadSubject.onNext(request())
    }

    /**
     * Missing arguments become empty ids; newInstance("12", "34") leads to a request for the ids
     * 12 and 34.
     */
    private fun request() = MatchHeadToHeadRequest(
        arguments?.getString("localTeamId") ?: "", arguments?.getString("visitorTeamId") ?: ""
    )

    override fun render(state: MatchState) {
        when (state) {
            is MatchState.HeadToHead -> {
                loaded = true
                tvPlayed.text = state.played.toString()
                tvHomeWin.text = state.homeWin.toString()
                tvDraw.text = state.draw.toString()
                tvAwayWin.text = state.awayWin.toString()
                // Both split lines use one format resource, each filled with its own pair of win
                // counts from the state.
                tvHomeWinSplit.text = getString(R.string.format_home_away_wins, state.homeLocalTeamWin, state.homeVisitorTeamWin)
                tvAwayWinSplit.text = getString(R.string.format_home_away_wins, state.awayLocalTeamWin, state.awayVisitorTeamWin)
                adapter.setMatches(state.matchList)
            }
            is MatchState.Error -> context?.let { errorDialog.show(it, state.throwable.localizedMessage) }
            is MatchState.Idle -> showNetworkError()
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
                // Retry sends a fresh request for the same two teams; loaded is left as it is, so
                // it still turns true only on success.
                headToHeadSubject.onNext(request())
            }
            .setCancelable(false)
            .show()
    }

    companion object {
        fun newInstance(localTeamId: String, visitorTeamId: String): HeadToHeadFragment {
            val fragment = HeadToHeadFragment()
            fragment.arguments = Bundle().apply {
                putString("localTeamId", localTeamId)
                putString("visitorTeamId", visitorTeamId)
            }
            return fragment
        }
    }
}
