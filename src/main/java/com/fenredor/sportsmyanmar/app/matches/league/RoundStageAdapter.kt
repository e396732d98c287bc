/*
 * Spinner adapter that shows league round or stage entries as single lines of text. getView and
 * getDropDownView both hand off to createView, so the closed spinner and its open list look the
 * same. Each call inflates a new item_spinner row rather than reusing convertView. The row's
 * tvItem gets a label built from the item and the primary text colour.
 */
package com.fenredor.sportsmyanmar.app.matches.league

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fenredor.sportsmyanmar.data.model.league.RoundStageDto
import com.fenredor.sportsmyanmar.live.R

/**
 * showStageName is fixed at construction and chooses the label format for every row; items is the
 * same list the ArrayAdapter base class holds.
 */
class RoundStageAdapter(
        context: Context,
        resource: Int,
        private var items: ArrayList<RoundStageDto?>,
        private val showStageName: Boolean
) : ArrayAdapter<RoundStageDto?>(context, resource, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_spinner, parent, false)

        // With stage_name "Group Stage" and name "3" this gives "Group Stage 3", or "Match Day 3"
        // when showStageName is false; a null entry becomes "null null" or "Match Day null"
        // through Kotlin string templates.
        view.findViewById<TextView>(R.id.tvItem)!!.text = if (showStageName) {
            "${items[position]?.stage_name} ${items[position]?.name}"
        } else {
            "Match Day ${items[position]?.name}"
        }
        view.findViewById<TextView>(R.id.tvItem)!!.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        return view
    }

}
