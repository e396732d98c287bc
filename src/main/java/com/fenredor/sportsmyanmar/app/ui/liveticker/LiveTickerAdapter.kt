/*
 * Keeps its own list of ticker lines. setTickers replaces the list for a first page, addTickers
 * appends a further page, and either one redraws every row.
 */
package com.fenredor.sportsmyanmar.app.ui.liveticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder
import com.fenredor.sportsmyanmar.data.model.match.LiveTicker
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.synthetic.main.item_live_ticker.view.*

/**
 * One row per ticker line: its minute and its comment.
 */
class LiveTickerAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val tickers = ArrayList<LiveTicker>()

    fun setTickers(list: List<LiveTicker>) {
        tickers.clear()
        tickers.addAll(list)
        notifyDataSetChanged()
    }

    fun addTickers(list: List<LiveTicker>) {
        // Nothing is removed first, so a page delivered twice shows its lines twice.
        tickers.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tickers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_ticker, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val ticker = tickers[position]
        // A blank minute shows as empty text; any other minute gets a prime mark after it, so "45"
        // shows as 45'.
        holder.itemView.tvMinute.text = if (ticker.minute.isBlank()) "" else ticker.minute + "'"
        holder.itemView.tvComment.text = ticker.comment
    }
}
