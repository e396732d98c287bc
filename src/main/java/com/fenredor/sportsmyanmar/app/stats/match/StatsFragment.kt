/*
 * Shows the stats passed in when the fragment was made, without fetching anything. newInstance
 * puts a StatsFragmentExtras in the arguments under "extras", and onViewCreated reads it back and
 * gives its category list to a new StatsAdapter.
 */
package com.fenredor.sportsmyanmar.app.stats.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenredor.sportsmyanmar.app.base.BaseFragment
import com.fenredor.sportsmyanmar.data.model.match.StatsFragmentExtras
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.synthetic.main.fragment_stats.*

/**
 * The match's stats, one titled block per category.
 */
// The base class declares the view cache methods itself, so this class makes none.
@ContainerOptions(CacheImplementation.NO_CACHE)
class StatsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or extras give an empty list, so the screen shows no rows.
        val extras = arguments?.getParcelable<StatsFragmentExtras>("extras")
        rvStats.layoutManager = LinearLayoutManager(context)
        rvStats.adapter = StatsAdapter().apply { setStatsCategories(extras?.statsCategoryList ?: emptyList()) }
    }

    companion object {
        fun newInstance(extras: StatsFragmentExtras): StatsFragment {
            val fragment = StatsFragment()
            // The key must match the one onViewCreated reads.
            fragment.arguments = Bundle().apply { putParcelable("extras", extras) }
            return fragment
        }
    }
}
