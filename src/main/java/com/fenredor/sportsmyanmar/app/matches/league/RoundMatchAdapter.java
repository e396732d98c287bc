/*
 * Shows the matches of one round as a flat list for LeagueMatchesFragment. setMatchDates flattens
 * the day groups into one list of matches and redraws everything, and the shared MatchViewHolder
 * binds each row.
 */
package com.fenredor.sportsmyanmar.app.matches.league;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.app.matches.holder.MatchViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of one round, date by date in the order given; each row shows its date and opens
 * the match details.
 */
public final class RoundMatchAdapter extends RecyclerView.Adapter<MatchViewHolder> {
    private final ArrayList<Match> matches = new ArrayList<>();

    /**
     * Flattening keeps group order, then match order: dates [d1: a, b] and [d2: c] give rows a, b,
     * c, and the date groups themselves are not rows.
     */
    public void setMatchDates(List<MatchDate> matchDates) {
        matches.clear();
        for (MatchDate matchDate : matchDates) {
            matches.addAll(matchDate.getMatches());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MatchViewHolder.FACTORY.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        holder.bind(matches.get(position));
    }
}
