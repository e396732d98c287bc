package com.fenredor.sportsmyanmar.app.live

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenredor.sportsmyanmar.data.model.match.Match

/**
 * Rows of the live list. The view type is the position, so LiveMatchViewHolder puts its ads on the
 * rows it picks by type.
 */
class LiveMatchAdapter : RecyclerView.Adapter<LiveMatchViewHolder>() {
    /**
     * Holds the rows shown; setItems replaces them and appendItems adds to the end.
     */
    private val items = ArrayList<Match>()

    fun setItems(list: List<Match>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the added rows are announced, so rows already shown keep their views. An empty list
     * inserts nothing.
     */
    fun appendItems(list: List<Match>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Each position is its own view type, so a holder made for one position is only ever bound at
     * that position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveMatchViewHolder =
        (LiveMatchViewHolder.Companion).create(parent, viewType)

    override fun onBindViewHolder(holder: LiveMatchViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
