package com.fenredor.sportsmyanmar.app.lineup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.match.Event;

import java.util.ArrayList;
import java.util.List;

import h.z.d.Intrinsics;

/**
 * Shows the event icons for one player. The player id is fixed when the adapter is built and is
 * handed to every cell it creates.
 */
public final class PlayerEventsAdapter extends RecyclerView.Adapter<PlayerEventViewHolder> {
    private final String playerId;
    private final ArrayList<Event> events;

    public PlayerEventsAdapter(String playerId) {
        Intrinsics.b(playerId, "playerId");
        this.playerId = playerId;
        events = new ArrayList<>();
    }

    /**
     * Replaces all events with the given list. An empty list shows no icons.
     */
    public final void setEvents(List<Event> list) {
        Intrinsics.b(list, "list");
        events.clear();
        events.addAll(list);
        e();
    }

    @Override
    public int b() {
        return events.size();
    }

    @Override
    public void b(PlayerEventViewHolder playerEventViewHolder, int position) {
        Intrinsics.b(playerEventViewHolder, "holder");
        Event event = events.get(position);
        Intrinsics.a(event, "itemList[position]");
        playerEventViewHolder.bind(event);
    }

    @Override
    public PlayerEventViewHolder b(ViewGroup parent, int position) {
        Intrinsics.b(parent, "parent");
        // Creating a cell also sets the shared selected player id in PlayerEventViewHolder. That
        // id decides whether an event shows the assist icon.
        return PlayerEventViewHolder.factory.create(parent, playerId);
    }
}
