/*
 * Shows one match: onCreate reads the "id" extra, onStart pushes it into matchIdSubject, which the
 * presenter reads through getMatchDetails, and render turns each state the presenter returns into
 * a dialog or the bound screen. bindMatch fills the header once, then builds the pager: facts
 * first, then line-ups, stats and live ticker only when the match has them, and head-to-head last.
 * The match field marks a screen that is already bound, so later Success states and restarts leave
 * it as it is. Launcher starts the screen and puts the fixture id under the same "id" key that
 * onCreate reads.
 */
package com.fenredor.sportsmyanmar.app.features.matches.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.data.state.MatchDetailsState
import com.bumptech.glide.Glide
import com.fenredor.sportsmyanmar.app.base.BaseActivity
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter
import com.fenredor.sportsmyanmar.app.highlights.MatchFactsFragment
import com.fenredor.sportsmyanmar.app.lineup.LineupFragment
import com.fenredor.sportsmyanmar.app.matches.headtohead.HeadToHeadFragment
import com.fenredor.sportsmyanmar.app.stats.match.StatsFragment
import com.fenredor.sportsmyanmar.app.ui.liveticker.LiveTickerFragment
import com.fenredor.sportsmyanmar.data.model.match.LineupFragmentExtras
import com.fenredor.sportsmyanmar.data.model.match.LiveTickerFragmentExtras
import com.fenredor.sportsmyanmar.data.model.match.Match
import com.fenredor.sportsmyanmar.data.model.match.MatchFactsFragmentExtras
import com.fenredor.sportsmyanmar.data.model.match.StatsFragmentExtras
import com.fenredor.sportsmyanmar.live.R
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_match_details.*
import org.koin.android.ext.android.inject

/**
 * Screen for one match: the header (teams, logos, score or time, league) and one page for each
 * part of the match that has data.
 */
class MatchDetailsActivity :
    BaseActivity<MatchDetailsState, MatchDetailsView, MatchDetailsPresenter>(), MatchDetailsView {

    /**
     * A PublishSubject keeps no past values, so an id reaches only subscribers present at the
     * moment of onNext; ids are pushed in onStart and on retry.
     */
    private val matchIdSubject = PublishSubject.create<String>()
    /**
     * Resolved lazily; the value is first read in createPresenter.
     */
    private val presenterLazy = inject<MatchDetailsPresenter>()

    /**
     * Set in onCreate to the extra or to "0", so after onCreate the ?: "" fallbacks below are not
     * reached.
     */
    private var matchId: String? = null
    /**
     * Null until the first Success is bound; onStart and bindMatch both test it.
     */
    private var match: Match? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_details)
        // A missing extra still sends "0" as an id rather than stopping the load.
        matchId = intent.getStringExtra("id") ?: "0"

        ivBackToolbar.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // A match already shown is kept when the screen comes back.
        if (match == null) matchIdSubject.onNext(matchId ?: "")
    }

    override fun createPresenter(): MatchDetailsPresenter = presenterLazy.value

    override fun getMatchDetails(): PublishSubject<String> = matchIdSubject

    /**
     * Idle opens the retry dialog, Loading shows the loading dialog, Success binds the match, and
     * Error shows the throwable's message.
     */
    override fun render(state: MatchDetailsState) {
        when (state) {
            is MatchDetailsState.Idle -> showNetworkError()
            is MatchDetailsState.Loading -> loadingDialog.show(this)
            is MatchDetailsState.Success -> bindMatch(state.match)
            is MatchDetailsState.Error -> {
                loadingDialog.dismiss()
                errorDialog.show(this, state.throwable.localizedMessage)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Retry, which pushes the same id
     * again.
     */
    private fun showNetworkError() {
        loadingDialog.dismiss()
        AlertDialog.Builder(this)
            .setTitle(R.string.oops)
            .setMessage(R.string.error_message_network)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                dialog.dismiss()
                matchIdSubject.onNext(matchId ?: "")
            }
            .setCancelable(false)
            .show()
    }

    private fun bindMatch(match: Match) {
        loadingDialog.dismiss()
        // The loading dialog is dismissed first so it closes even when a repeat Success is ignored
        // here and the existing pages stay.
        if (this.match != null) return
        this.match = match

        tvLocalTeam.text = match.localteam.name
        tvVisitorTeam.text = match.visitorteam.name
        tvLeague.text = match.league.name
        Glide.with(this).load(match.localteam.logo_path).placeholder(R.drawable.bg_grey_circle).into(ivLocalTeam)
        Glide.with(this).load(match.visitorteam.logo_path).placeholder(R.drawable.bg_grey_circle).into(ivVisitorTeam)
        // Fills the status line, the primary and secondary text and the toolbar title from the
        // match.
        MatchStatusUtils.INSTANCE.showMatchStatusForDetails(this, match, tvStatus, tvPrimary, tvSecondary, tvTitleToolbar)

        setupPages(match)
    }

    /**
     * Tabs appear in the order they are added; for example, a match with line-ups but no stats and
     * no commentary gets Facts, Line-ups and Head-to-head.
     */
    private fun setupPages(match: Match) {
        val adapter = MatchDayPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            MatchFactsFragment.factory.newInstance(
                MatchFactsFragmentExtras(
                    match.localteam.team_id, match.visitorteam.team_id,
                    match.localteam.logo_path, match.visitorteam.logo_path,
                    match.events, match.penalties, match.highlights,
                    match.time, match.referee, match.venue.name,
                    match.home_team_form, match.away_team_form, match.next_matches,
                    match.highlight_url, match.highlight_thumbnail,
                    match.myanmar_odds, match.bet365_odds
                )
            ), getString(R.string.tab_facts)
        )
        // One team's line-up is enough for the tab; the other side is passed on as null.
        if (match.localteam_lineup != null || match.visitorteam_lineup != null) {
            adapter.addFragment(
                LineupFragment.newInstance(
                    LineupFragmentExtras(
                        match.localteam.name, match.localteam.logo_path,
                        match.visitorteam.name, match.visitorteam.logo_path,
                        match.localteam_lineup, match.visitorteam_lineup
                    )
                ), getString(R.string.tab_line_ups)
            )
        }
        if (match.stats.isNotEmpty()) {
            // Takes the first stat named "possession" across all stat groups; "55" gives 55, while
            // "55%", a missing stat or a missing side gives 0.
            val possession = match.stats.flatMap { it.statsList }.firstOrNull { it.name == "possession" }
            adapter.addFragment(
                StatsFragment.newInstance(
                    StatsFragmentExtras(
                        possession?.localteam?.toIntOrNull() ?: 0,
                        possession?.visitorteam?.toIntOrNull() ?: 0,
                        match.stats
                    )
                ), getString(R.string.tab_stats)
            )
        }
        if (match.has_commentary) {
            adapter.addFragment(
                LiveTickerFragment.newInstance(LiveTickerFragmentExtras(match.fixture_id)),
                getString(R.string.tab_live_ticker)
            )
        }
        adapter.addFragment(
            HeadToHeadFragment.newInstance(match.localteam.team_id, match.visitorteam.team_id),
            getString(R.string.tab_head_to_head)
        )
        vpg.adapter = adapter
        // The tabs take their titles from the strings passed to addFragment.
        tl.setupWithViewPager(vpg)
    }

    /**
     * Opens the details of one match; callers reach it as Companion or as launcher.
     */
    open class Launcher {
        /**
         * Uses the "id" key that onCreate reads back.
         */
        fun start(context: Context, fixtureId: String) {
            val intent = Intent(context, MatchDetailsActivity::class.java)
            intent.putExtra("id", fixtureId)
            context.startActivity(intent)
        }
    }

    companion object : Launcher() {
        @JvmField
        val launcher: Launcher = this
    }
}
