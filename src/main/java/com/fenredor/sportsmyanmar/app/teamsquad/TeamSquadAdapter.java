/*
 * Flattens a team's squads into one RecyclerView list of position-group titles and player rows.
 * setSquads stores each group's name as a string followed by its Player objects. The view type,
 * layout and binding are all chosen by whether the row at a position is a Player.
 */
package com.fenredor.sportsmyanmar.app.teamsquad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.data.model.team.Squad;
import com.fenredor.sportsmyanmar.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The squad as one list: each position group's name, then its players. A player row opens the
 * player's details; the coach (position 0) is no player and opens nothing.
 */
final class TeamSquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int POSITION = 0;
    private static final int PLAYER = 1;
    /**
     * Mixes String group names and Player objects; any row that is not a Player is cast to String
     * when bound.
     */
    private final List<Object> rows = new ArrayList<>();

    void setSquads(List<Squad> squads) {
        rows.clear();
        for (Squad squad : squads) {
            rows.add(squad.getName());
            rows.addAll(squad.getPlayers());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A squad "Goalkeepers" with players p1 and p2 gives rows of types POSITION, PLAYER,
        // PLAYER.
        return rows.get(position) instanceof Player ? PLAYER : POSITION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == PLAYER ? R.layout.item_squad_player : R.layout.item_squad_position;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made, and binding
        // reads the views straight from itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        if (!(row instanceof Player)) {
            ((TextView) view.findViewById(R.id.tvSquadPosition)).setText((String) row);
            return;
        }
        Player player = (Player) row;
        ((TextView) view.findViewById(R.id.tvSquadPlayerName)).setText(player.getPlayer_name());
        ((TextView) view.findViewById(R.id.tvSquadPlayerNumber)).setText(player.getNumber());
        Glide.with(view.getContext()).load(player.getImage_path()).placeholder(R.drawable.bg_grey_circle)
                .into((ImageView) view.findViewById(R.id.ivSquadPlayer));
        // A listener is set on every bind, null for the coach, because holders are reused and a
        // coach row must not keep the listener of a player bound earlier.
        view.setOnClickListener(player.getPosition_id() == 0 ? null
                : v -> PlayerDetailsActivity.Companion.start(v.getContext(), player.getPlayer_id()));
    }
}
