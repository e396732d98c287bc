/*
 * onCreateView reads the extras from the arguments, and onViewCreated binds the home side and then
 * the away side through bindTeam. Each side gets a list of formation rows, built by rows, and a
 * list of bench players. Without extras, nothing is bound.
 */
package com.fenredor.sportsmyanmar.app.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment
import com.fenredor.sportsmyanmar.data.model.match.LineUpRow
import com.fenredor.sportsmyanmar.data.model.match.Lineup
import com.fenredor.sportsmyanmar.data.model.match.LineupFragmentExtras
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_lineup.*
import org.koin.android.ext.android.inject

/**
 * Line-ups of both teams: each team's name, logo and formation, its starting players in
 * formation rows, and its bench.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class LineupFragment : BaseMvpFragment<Any, LineUpView, LineUpPresenter>(), LineUpView {

    private val presenterLazy = inject<LineUpPresenter>()
    private var extras: LineupFragmentExtras? = null

    override fun createPresenter(): LineUpPresenter = presenterLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // newInstance stores the extras under this key.
        extras = arguments?.getParcelable("extras")
        return inflater.inflate(R.layout.fragment_lineup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without extras the views stay as inflated.
        val extras = extras ?: return
        bindTeam(extras.homeTeamName, extras.homeLogo, extras.homeLineup, tvHomeTeam, ivHomeTeam, tvHomeFormation, rvHomeLineUp, rvHomeBench)
        bindTeam(extras.awayTeamName, extras.awayLogo, extras.awayLineup, tvAwayTeam, ivAwayTeam, tvAwayFormation, rvAwayLineUp, rvAwayBench)
    }

    private fun bindTeam(
        name: String, logo: String, lineup: Lineup?, tvTeam: TextView, ivTeam: ImageView,
        tvFormation: TextView, rvRows: RecyclerView, rvBench: RecyclerView
    ) {
        tvTeam.text = name
        Glide.with(this).load(logo).placeholder(R.drawable.bg_grey_circle).into(ivTeam)
        // A null line-up gives an empty formation, no rows and no bench.
        tvFormation.text = lineup?.formation ?: ""
        rvRows.layoutManager = LinearLayoutManager(context)
        rvRows.adapter = LineUpRowAdapter().apply { setLineUpRows(if (lineup != null) rows(lineup) else emptyList()) }
        rvBench.layoutManager = LinearLayoutManager(context)
        rvBench.adapter = PlayersAdapter().apply { setPlayers(lineup?.bench ?: emptyList()) }
    }

    /**
     * The goalkeeper alone, then one row for each number of the formation: 4-4-2 gives rows of
     * 1, 4, 4 and 2 starting players, in their formation order.
     */
    private fun rows(lineup: Lineup): List<LineUpRow> {
        // Parts that are not numbers are dropped; "4-2-3-1" gives sizes 1, 4, 2, 3, 1, and an
        // empty formation gives only 1.
        val sizes = listOf(1) + lineup.formation.split("-").mapNotNull { it.trim().toIntOrNull() }
        val rows = ArrayList<LineUpRow>()
        var from = 0
        for (size in sizes) {
            // Capped at the number of starters; with 4-4-2 and 9 starters the rows are 1, 4 and 4,
            // and the last size adds nothing because from and to are both 9.
            val to = minOf(from + size, lineup.starting.size)
            if (from < to) rows.add(LineUpRow(lineup.starting.subList(from, to)))
            from = to
        }
        // Starters beyond the formation's count go into one last row: 4-4-2 with 12 starters ends
        // in a row of 1, and an empty formation puts everyone after the goalkeeper in one row.
        if (from < lineup.starting.size) rows.add(LineUpRow(lineup.starting.subList(from, lineup.starting.size)))
        return rows
    }

    companion object {
        fun newInstance(extras: LineupFragmentExtras): LineupFragment {
            val fragment = LineupFragment()
            fragment.arguments = Bundle().apply { putParcelable("extras", extras) }
            return fragment
        }
    }
}
