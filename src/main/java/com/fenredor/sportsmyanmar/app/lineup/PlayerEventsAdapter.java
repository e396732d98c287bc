/*
 * Lists the events of one player, fixing that player's id at construction and handing it to each
 * event cell it creates.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventsAdapter extends RecyclerView.Adapter<PlayerEventViewHolder> {
    /**
     * Set once in the constructor and passed to every created cell; it never changes for this
     * adapter.
     */
    private final String playerId;
    private final ArrayList<Event> events;

    public PlayerEventsAdapter(String playerId) {
        Intrinsics.checkParameterIsNotNull(playerId, "playerId");
        this.playerId = playerId;
        events = new ArrayList<>();
    }

    /**
     * Copies the events into the adapter's own list and redraws all cells; an empty list leaves no
     * cells.
     */
    public final void setEvents(List<Event> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(PlayerEventViewHolder playerEventViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(playerEventViewHolder, "holder");
        Event event = events.get(position);
        Intrinsics.checkExpressionValueIsNotNull(event, "itemList[position]");
        // bind receives only the event; the player id it compares against was stored when the
        // holder was created.
        playerEventViewHolder.bind(event);
    }

    @Override
    public PlayerEventViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Creating a cell also gives it the selected player id in PlayerEventViewHolder. That
        // id decides whether an event shows the assist icon.
        return PlayerEventViewHolder.factory.create(parent, playerId);
    }
}
