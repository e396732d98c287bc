/*
 * Lists a season's teams, each with its name and logo. setTeams replaces the whole list and
 * redraws it, and tapping a row starts TeamDetailsActivity with that team's id.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams of a league season; a tap opens the team details.
 */
public final class TeamLeagueAdapter extends RecyclerView.Adapter<TeamLeagueAdapter.TeamViewHolder> {
    /**
     * The adapter's own list; setTeams copies the given items into it, so a later change to the
     * caller's list does not show until setTeams is called again.
     */
    private final ArrayList<Team> teams = new ArrayList<>();

    public void setTeams(List<Team> list) {
        teams.clear();
        teams.addAll(list);
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_league, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        holder.bind(teams.get(position));
    }

    public static final class TeamViewHolder extends BaseViewHolder {
        public TeamViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The click listener is set on every bind, so a recycled row opens the team it now shows.
         */
        public void bind(final Team team) {
            ((TextView) itemView.findViewById(R.id.tv)).setText(team.getName());
            ((RequestBuilder) Glide.with(itemView).load(team.getLogo_path()).placeholder(R.drawable.bg_grey_circle))
                    .into((ImageView) itemView.findViewById(R.id.iv));
            itemView.setOnClickListener(v -> TeamDetailsActivity.Companion.start(v.getContext(), team.getTeam_id()));
        }
    }
}
