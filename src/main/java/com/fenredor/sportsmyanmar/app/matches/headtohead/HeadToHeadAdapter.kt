/*
 * Lists head-to-head matches with the shared MatchViewHolder; setMatches replaces the whole list
 * and redraws it, so each render of a result shows only that result's matches.
 */
package com.fenredor.sportsmyanmar.app.matches.headtohead

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenredor.sportsmyanmar.app.matches.holder.MatchViewHolder
import com.fenredor.sportsmyanmar.data.model.match.Match

/**
 * One row per earlier match between the two teams.
 */
class HeadToHeadAdapter : RecyclerView.Adapter<MatchViewHolder>() {

    private val matches = ArrayList<Match>()

    /**
     * Clearing first means an empty list leaves no rows.
     */
    fun setMatches(list: List<Match>) {
        matches.clear()
        matches.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = matches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder =
        MatchViewHolder.FACTORY.create(parent, viewType)

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bind(matches[position])
    }
}
