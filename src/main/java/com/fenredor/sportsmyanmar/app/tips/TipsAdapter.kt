package com.fenredor.sportsmyanmar.app.tips

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenredor.sportsmyanmar.app.league.adapter.MatchLeagueViewHolder
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague

/**
 * The leagues of a tip date, each with its matches. The view type is the position, so
 * MatchLeagueViewHolder puts its ads on the rows it picks by type.
 */
class TipsAdapter(private val appVersion: AppVersionResult?) : RecyclerView.Adapter<MatchLeagueViewHolder>() {
    private val items = ArrayList<MatchLeague>()

    fun setItems(list: List<MatchLeague>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so a holder is reused only at the position it was made
     * for.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * viewType here equals the row's position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchLeagueViewHolder =
        (MatchLeagueViewHolder.Companion).create(parent, viewType, appVersion)

    override fun onBindViewHolder(holder: MatchLeagueViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
