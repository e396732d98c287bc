/*
 * Flattens a match's stats categories into one list of mixed rows for a RecyclerView.
 * setStatsCategories stores each category's name as a string followed by its Stats objects.
 * getItemViewType chooses the row kind from the object at each position, and onCreateViewHolder
 * and onBindViewHolder use that kind to pick the layout and fill it.
 */
package com.fenredor.sportsmyanmar.app.stats.match

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder
import com.fenredor.sportsmyanmar.data.model.match.Stats
import com.fenredor.sportsmyanmar.data.model.match.StatsCategory
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.synthetic.main.item_stats.view.*
import kotlinx.android.synthetic.main.item_stats_category.view.*

/**
 * Each category's name followed by its stats; the possession stat is drawn as two bars, every other
 * stat as its name between the two teams' values.
 */
class StatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds category names and Stats objects together; anything that is not a Stats counts as a
    // category title.
    private val items = ArrayList<Any>()

    fun setStatsCategories(list: List<StatsCategory>) {
        items.clear()
        list.forEach {
            items.add(it.name)
            items.addAll(it.statsList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A category "Attack" holding possession and shots gives the rows "Attack", possession and
        // shots, with types 0, 1 and 2.
        return if (item !is Stats) TYPE_CATEGORY else if (item.name == "possession") TYPE_POSSESSION else TYPE_STATS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_POSSESSION -> PossessionViewHolder.factory.create(parent)
            TYPE_CATEGORY -> BaseViewHolder(inflater.inflate(R.layout.item_stats_category, parent, false))
            else -> BaseViewHolder(inflater.inflate(R.layout.item_stats, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view: View = holder.itemView
        when {
            // The holder type is tested before the item, so the possession row goes to its own
            // holder and is not filled as a plain stat.
            holder is PossessionViewHolder -> holder.bind(item as Stats)
            item is Stats -> {
                view.tvStatsName.text = item.name
                view.tvStatsHome.text = item.localteam
                view.tvStatsAway.text = item.visitorteam
            }
            else -> view.tvCategory.text = item.toString()
        }
    }

    companion object {
        private const val TYPE_CATEGORY = 0
        private const val TYPE_POSSESSION = 1
        private const val TYPE_STATS = 2
    }
}
