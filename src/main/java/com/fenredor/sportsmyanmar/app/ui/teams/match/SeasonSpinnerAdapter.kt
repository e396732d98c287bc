/*
 * Spinner adapter that lists active seasons by league name, using the same row for the closed and
 * dropdown views. Each row is a newly inflated item_spinner.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenredor.sportsmyanmar.data.model.team.ActiveSeason
import com.fenredor.sportsmyanmar.live.R

class SeasonSpinnerAdapter(
        context: Context,
        resource: Int,
        private var items: ArrayList<ActiveSeason?>
) : ArrayAdapter<ActiveSeason?>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.item_spinner, parent, false)

        // A null entry gives null text, which a TextView shows as blank.
        mView.findViewById<TextView>(R.id.tvItem)!!.text = items[position]?.league_name
        mView.findViewById<TextView>(R.id.tvItem)!!.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        return mView
    }

}
