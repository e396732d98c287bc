/*
 * Renders one formation row as a horizontal list of players. Factory.create inflates the row, sets
 * up its inner RecyclerView and attaches a new PlayerAdapter. bind later looks that adapter up
 * from the view and hands it the row's players. Each created row therefore owns its own
 * PlayerAdapter.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.LineUpRow;
import com.fenredor.sportsmyanmar.live.R;

import core.app.main.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one formation row of players. Each row fills the players adapter attached to its own list.
 */
public final class LineUpRowViewHolder extends BaseViewHolder {
    /**
     * Holds the adapter made by the latest create call across all rows; bind does not read it, so
     * it does not identify any particular row's adapter.
     */
    private static PlayerAdapter playersAdapter;

    public LineUpRowViewHolder(View itemView) {
        super(itemView);
    }

    public static final PlayerAdapter getPlayersAdapter() {
        return playersAdapter;
    }

    public static final void setPlayersAdapter(PlayerAdapter playersAdapter) {
        LineUpRowViewHolder.playersAdapter = playersAdapter;
    }

    /**
     * Fills the adapter attached to this row's list with this row's players.
     */
    public final void bind(LineUpRow item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The adapter is taken from the row's own list, so a recycled row refills the adapter
        // attached when it was created. With no adapter attached, the row is left unchanged.
        PlayerAdapter playerAdapter = (PlayerAdapter) ((RecyclerView) itemView.findViewById(R.id.rvLineUpRow)).getAdapter();
        if (playerAdapter != null) {
            playerAdapter.setPlayers(item.getPlayers());
        }
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {

        private Factory() {

        }

        public final LineUpRowViewHolder create(ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_up_row, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            RecyclerView recyclerView = view.findViewById(ViewIds.rvLineUpRow);
            // Fixed size lets updates skip a full relayout, and with nested scrolling off the
            // inner row does not pass its scrolls to enclosing parents.
            recyclerView.setHasFixedSize(true);
            recyclerView = view.findViewById(ViewIds.rvLineUpRow);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvLineUpRow");
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView = view.findViewById(ViewIds.rvLineUpRow);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvLineUpRow");
            recyclerView.setLayoutManager(layoutManager);
            // The static field is written here and read back two steps later, so the adapter
            // attached is the one just created.
            setPlayersAdapter(new PlayerAdapter());
            recyclerView = view.findViewById(ViewIds.rvLineUpRow);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvLineUpRow");
            recyclerView.setAdapter(getPlayersAdapter());
            return new LineUpRowViewHolder(view);
        }

        // Synthetic Kotlin constructor used for the companion instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
