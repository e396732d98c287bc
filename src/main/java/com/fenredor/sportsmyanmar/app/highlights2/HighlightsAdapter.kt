/*
 * The adapter keeps its own list, which setHighlights replaces before it redraws every row.
 * appPreferences is injected lazily through Koin and read at each tap, so a changed warning
 * setting applies to the next tap without a rebind.
 */
package com.fenredor.sportsmyanmar.app.highlights2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder
import com.fenredor.sportsmyanmar.data.model.event.MediaWarningEvent
import com.fenredor.sportsmyanmar.data.model.match.Highlight
import com.fenredor.sportsmyanmar.live.R
import com.fenredor.sportsmyanmar.utils.RxBus
import com.fenredor.sportsmyanmar.utils.URLViewUtils
import kotlinx.android.synthetic.main.item_media_highlight.view.*
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * One row per media highlight: the minute and player of its event. A tap opens the clip, through
 * the external-link warning while that warning is on.
 */
class HighlightsAdapter : RecyclerView.Adapter<BaseViewHolder>(), KoinComponent {

    private val appPreferences: AppPreferences by inject()
    private val highlights = ArrayList<Highlight>()

    fun setHighlights(list: List<Highlight>) {
        highlights.clear()
        highlights.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = highlights.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media_highlight, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val highlight = highlights[position]
        val view = holder.itemView
        // A minute of "45" shows as 45'; a blank minute shows nothing, so no lone apostrophe
        // appears.
        view.tvMediaMinute.text = if (highlight.event.minute.isBlank()) "" else highlight.event.minute + "'"
        view.tvMediaPlayer.text = highlight.event.player_name
        view.setOnClickListener {
            // While the warning is on, the URL is posted on RxBus as a MediaWarningEvent for a
            // subscriber to handle; otherwise it opens at once.
            if (appPreferences.shouldShowExternalLinkWarning()) {
                RxBus.INSTANCE.get().post(MediaWarningEvent(highlight.url))
            } else {
                URLViewUtils.INSTANCE.showURL(view.context, highlight.url)
            }
        }
    }
}
