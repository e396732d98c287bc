/*
 * Shows the tip dates as tabs and, for the selected tab, that date's leagues in a vertical list;
 * TipsPresenter does the loading and calls back through TipsView. The flow is loadTipDates at view
 * creation, then showTipDates fills the tabs, a tab selection calls loadTips, and showLeagues
 * hands the result to the adapter. The presenter is attached only between onStart and onStop, and
 * it starts again on the next attach any request that a stop cut off.
 */
package com.fenredor.sportsmyanmar.app.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import com.fenredor.sportsmyanmar.app.base.BaseFragment
import com.fenredor.sportsmyanmar.data.model.match.MatchDate
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague
import com.fenredor.sportsmyanmar.live.R
import com.fenredor.sportsmyanmar.utils.DateTimeUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_tips.*
import org.koin.android.ext.android.inject

/**
 * The tips tab: one tab per tip date; the selected date's tip matches, as leagues with their
 * matches. A match opens its details, a league with standings its league details.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class TipsFragment : BaseFragment(), TipsView {

    /**
     * The presenter gets this fragment as its view but only calls it while attached.
     */
    private val presenter = TipsPresenter(this)
    private val appPreferences: AppPreferences by inject()
    private var adapter: TipsAdapter? = null
    /**
     * Runs alongside the tabs, so tab position i shows dates[i]; it must be replaced together with
     * the tabs, as showTipDates does.
     */
    private var dates: List<MatchDate> = emptyList()

    companion object {
        fun newInstance(): TipsFragment {
            return TipsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built here, after injection, with the stored app version that the league
        // rows receive.
        adapter = TipsAdapter(appPreferences.getAppVersion())
        rvTips.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvTips.adapter = adapter
        tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.loadTips(dates[tab.position].date)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        srl.setOnRefreshListener { reload() }
        // The result arrives after onStart has attached the view.
        presenter.loadTipDates()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView()
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    private fun reload() {
        val position = tl.selectedTabPosition
        // A negative position means no tab is selected because no dates have arrived yet, so a
        // refresh or retry asks for the dates again instead of one date's tips.
        if (position < 0) presenter.loadTipDates() else presenter.loadTips(dates[position].date)
    }

    override fun showLoading() {
        // The full-screen progress shows only while the list is empty; once rows are on screen,
        // the swipe refresh indicator alone shows the load.
        if ((adapter?.itemCount ?: 0) == 0) llProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Clears both indicators, whichever one started the load.
        srl.isRefreshing = false
        llProgress.visibility = View.GONE
    }

    override fun showNetworkError() {
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(resources.getString(R.string.oops))
        builder.setMessage(resources.getString(R.string.error_message_network))
        builder.setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            reload()
        }
        // The dialog cannot be cancelled, so it closes only through retry.
        builder.setCancelable(false)
        builder.show()
    }

    override fun showError(message: String) {
        context?.let { errorDialog.show(it, message) }
    }

    override fun showTipDates(matchDateList: List<MatchDate>) {
        // Adding the first tab selects it, which loads that date's tips.
        dates = matchDateList
        // The old tabs are removed first so tab positions match the new dates list; an empty list
        // leaves no tab and starts no load.
        tl.removeAllTabs()
        for (date in matchDateList) {
            tl.addTab(tl.newTab().setText(DateTimeUtils.INSTANCE.getMatchDateShort(date.date)))
        }
    }

    override fun showLeagues(matchLeagueList: List<MatchLeague>) {
        adapter?.setItems(matchLeagueList)
    }
}
