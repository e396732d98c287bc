package com.fenredor.sportsmyanmar.utils.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [items] in this list, one [layout] row each, and runs [binder] on the row's view for its
 * item. The list's layout manager is left as set by the caller or the layout file.
 */
fun <T> RecyclerView.bind(items: List<T>, @LayoutRes layout: Int, binder: View.(T) -> Unit) {
    // Each call installs a fresh adapter, so binding again replaces the old rows rather than
    // adding to them.
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        // attachToRoot is false because the RecyclerView attaches rows itself; passing true would
        // make it throw.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // binder runs with the row view as receiver and runs again each time a recycled row is
            // rebound.
            holder.itemView.binder(items[position])
        }
    }
}
