/*
 * Feeds shootout events to a RecyclerView, building rows through PenaltyViewHolder's shared
 * factory and passing each position's event to that row's bind.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Event;

import java.util.ArrayList;
import java.util.List;

public final class PenaltyAdapter extends RecyclerView.Adapter<PenaltyViewHolder> {

    private final ArrayList<Event> events = new ArrayList<>();

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PenaltyViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @NonNull
    @Override
    public PenaltyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PenaltyViewHolder.factory.create(parent);
    }

    /**
     * Copies the given events over the old ones and redraws every row; later edits to the caller's
     * list need another call.
     */
    public final void setEvents(List<Event> list) {
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }
}
