/*
 * Holds a private copy of the match list that setItems replaces whole, inflates each row from the
 * tips layout, lets MatchViewHolder fill the match part, and then fills the two tip views itself.
 */
package com.fenredor.sportsmyanmar.app.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.app.features.matches.day.MatchViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of a tips league row: each match as the day list shows it, with its body and goal
 * tips under it; an empty tip is hidden.
 */
public class MatchesAdapter extends RecyclerView.Adapter<MatchViewHolder> {

    private final ArrayList<Match> items = new ArrayList<>();

    /**
     * The matches are copied into this adapter's own list, so later changes to the caller's list
     * do not show until setItems is called again, and then every row is redrawn.
     */
    public final void setItems(@NotNull List<Match> list) {
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull MatchViewHolder holder, int position) {
        Match item = items.get(position);
        holder.bind(item);
        // Both tips are set on every bind, so a recycled row never keeps the tip of the match it
        // showed before.
        showTip((TextView) holder.itemView.findViewById(R.id.tvTipBody), item.getSportsmyanmar_tip_body());
        showTip((TextView) holder.itemView.findViewById(R.id.tvTipGoal), item.getSportsmyanmar_tip_goal());
    }

    private static void showTip(TextView view, String tip) {
        view.setText(tip);
        // A null tip and an empty tip both hide the view with GONE, so it takes no space, while a
        // tip of only spaces still shows.
        view.setVisibility(tip == null || tip.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
