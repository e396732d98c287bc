/*
 * Shows one live match: team names and logos, a status line, a list of stream links, an ad banner
 * and a toolbar that changes when the header collapses. The match id comes in as the "id" Intent
 * extra written by start, and onStart pushes it into retrySubject, which getMatchDetails exposes
 * as the view's request stream. Results return as MatchDetailsState values through render: Success
 * binds the match and its links, Idle shows a retry dialog that pushes the id again, and Error
 * shows the throwable's message. Team taps open team details only once a match has been bound, and
 * a bus event opens an external-link warning dialog.
 */
package com.fenredor.sportsmyanmar.app.features.live.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.material.appbar.AppBarLayout
import com.hwangjr.rxbus.annotation.Subscribe
import com.fenredor.sportsmyanmar.app.base.BaseActivity
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity
import com.fenredor.sportsmyanmar.data.model.event.MediaWarningEvent
import com.fenredor.sportsmyanmar.data.model.match.Match
import app.preferences.AppPreferences as InternalStorageManager
import com.fenredor.sportsmyanmar.live.R
import app.data.state.MatchDetailsState
import com.fenredor.sportsmyanmar.utils.MatchStatusUtils
import com.fenredor.sportsmyanmar.utils.view.ExternalLinkWarningDialogFragment
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_live_match_details.*
import org.koin.android.ext.android.inject
import kotlin.math.abs

class LiveMatchDetailsActivity :
    BaseActivity<MatchDetailsState, MatchDetailsView, LiveMatchDetailsPresenter>(), MatchDetailsView {

    /**
     * A PublishSubject emits only to subscribers present at the moment of onNext, so an id pushed
     * before anything subscribes is not replayed later.
     */
    private val retrySubject = PublishSubject.create<String>()
    private val internalStorageManager by inject<InternalStorageManager>()

    private var matchId: String? = null
    private var match: Match? = null

    private var linksAdapter: LiveLinkAdapter? = null

    private fun setupViews() {
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The banner is made visible only after an ad has loaded.
                adView.visibility = View.VISIBLE
            }
        }

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvLiveLinks.setHasFixedSize(true)
        rvLiveLinks.isNestedScrollingEnabled = false
        rvLiveLinks.layoutManager = manager

        linksAdapter = LiveLinkAdapter()
        rvLiveLinks.adapter = linksAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_match_details)
        // A missing extra falls back to "0", so matchId is non-null after this line and the later
        // ?: "" fallbacks only cover calls made before onCreate.
        matchId = intent.getStringExtra("id") ?: "0"

        setupViews()
        setupClickListeners()
    }

    override fun render(viewState: MatchDetailsState) {
        // Idle is handled as a network failure with a retry prompt, Loading opens the loading
        // dialog, and each other branch dismisses that dialog before showing its own result.
        when (viewState) {
            is MatchDetailsState.Idle -> showNetworkError()
            is MatchDetailsState.Loading -> showLoading()
            is MatchDetailsState.Success -> {
                bindMatch(viewState.match)

            }
            is MatchDetailsState.Error -> showError(viewState)
        }
    }

    private fun showLoading() {
        loadingDialog.show(this)
    }

    private fun showNetworkError() {
        loadingDialog.dismiss()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.oops))
        builder.setMessage(resources.getString(R.string.error_message_network))
        builder.setPositiveButton(
            resources.getString(R.string.retry)
        ) { dialog, _ ->
            dialog.dismiss()
            // Retry pushes the same id down the same path that onStart uses, so a new request goes
            // out without recreating the activity.
            retrySubject.onNext(matchId ?: "")
        }
        // With cancel disabled, Retry is the only way to close the dialog.
        builder.setCancelable(false)
        builder.create()
        builder.show()
    }

    private fun showError(state: MatchDetailsState.Error) {
        loadingDialog.dismiss()
        errorDialog.show(
            this,
            state.throwable.localizedMessage
        )
    }

    override fun getMatchDetails(): PublishSubject<String> = retrySubject

    override fun createPresenter(): LiveMatchDetailsPresenter = resolvePresenter()

    private fun bindMatch(match: Match) {
        loadingDialog.dismiss()
        // Kept so the team click listeners can read the team ids after binding.
        this.match = match

        with(match) {
            tvLocalTeam.text = localteam.name
            tvVisitorTeam.text = visitorteam.name


            Glide.with(this@LiveMatchDetailsActivity)
                .load(match.localteam.logo_path)
                .placeholder(R.drawable.bg_grey_circle)
                .into(ivLocalTeam)

            Glide.with(this@LiveMatchDetailsActivity)
                .load(match.visitorteam.logo_path)
                .placeholder(R.drawable.bg_grey_circle)
                .into(ivVisitorTeam)

            Glide.with(this@LiveMatchDetailsActivity)
                .load(match.localteam.logo_path)
                .placeholder(R.drawable.bg_grey_circle)
                .into(ivLocalTeamToolbar)

            Glide.with(this@LiveMatchDetailsActivity)
                .load(match.visitorteam.logo_path)
                .placeholder(R.drawable.bg_grey_circle)
                .into(ivVisitorTeamToolbar)

            // Inside with(match), this is the Match, while this@LiveMatchDetailsActivity supplies
            // the context, so both the data and the context are handed to the status helper.
            MatchStatusUtils.INSTANCE.showMatchStatusForDetails(
                this@LiveMatchDetailsActivity,
                this,
                tvStatus,
                tvPrimary,
                tvSecondary,
                tvTitleToolbar
            )
        }

        // Links
        val links =
            match.live_url.split("\r\n")
                .filter {
                    // Splits on CRLF and drops pieces that are empty or only whitespace, but the
                    // kept pieces are not trimmed, e.g. "a\r\n\r\n b " gives ["a", " b "].
                    it.trim() != ""
                }

        linksAdapter?.setItems(links)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so details are requested again on
        // each return to the foreground, not only at creation.
        retrySubject.onNext(matchId ?: "")
    }

    /**
     * RxBus calls this for each posted MediaWarningEvent while this activity is registered with
     * the bus, and opens a warning dialog for the event's link.
     */
    @Subscribe
    fun onExternalLinkWarningEvent(event: MediaWarningEvent) {
        (ExternalLinkWarningDialogFragment.Companion).newInstance(event.link)
            .show(supportFragmentManager, "ExternalLinkWarning")
    }

    private fun resolvePresenter(): LiveMatchDetailsPresenter {
        return presenterLazy.value
    }

    /**
     * Koin resolves the presenter on the first read of value, which resolvePresenter triggers
     * through createPresenter.
     */
    private val presenterLazy = inject<LiveMatchDetailsPresenter>()

    private fun setupClickListeners() {
        ivBackToolbar.setOnClickListener { finish() }
        ivShareToolbar.setOnClickListener { }

        vLocalTeam.setOnClickListener {
            // match is null until the first Success state is bound, so a tap before that does
            // nothing.
            match?.let { (TeamDetailsActivity.Companion).start(this, it.localteam.team_id) }
        }

        vVisitorTeam.setOnClickListener {
            match?.let { (TeamDetailsActivity.Companion).start(this, it.visitorteam.team_id) }
        }

        abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout.post {
                val offset = abs(verticalOffset)
                // diff is zero only at full collapse: with totalScrollRange 300, an offset of -300
                // gives diff 0 (collapsed), while -150 gives diff -150 and is handled as expanded,
                // so the toolbar title and logos appear only when the header is fully collapsed.
                val diff = offset - appBarLayout.totalScrollRange

                if (diff == 0) { // collapsed

                    clToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this@LiveMatchDetailsActivity,
                            R.color.colorPrimary
                        )
                    )
                    tvTitleToolbar?.visibility = View.VISIBLE
                    ivLocalTeamToolbar?.visibility = View.VISIBLE
                    ivVisitorTeamToolbar?.visibility = View.VISIBLE

                } else { // expanded
                    clToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this@LiveMatchDetailsActivity,
                            android.R.color.transparent
                        )
                    )
                    tvTitleToolbar?.visibility = View.GONE
                    ivLocalTeamToolbar?.visibility = View.GONE
                    ivVisitorTeamToolbar?.visibility = View.GONE
                }
            }
        })
    }

    companion object {

        /**
         * Puts the id under the "id" key that onCreate reads.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, LiveMatchDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
