/*
 * Binds one Player to a row of the top-player list, and its Factory inflates that row. bind loads
 * the photo through Glide with a grey avatar placeholder and fills the name, team and total text
 * views, looking each view up with findViewById on every bind.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.live.R;

/**
 * One player of a top-player category: photo, name, team and the category's total.
 */
public final class PlayerViewHolder extends BaseViewHolder {
    public static final Companion Factory = new Companion();

    public PlayerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Glide.with(itemView) ties the image load to the view's host, and a later bind into the same
     * ImageView replaces the earlier request.
     */
    public final void bind(Player player) {
        ((RequestBuilder) Glide.with(itemView).load(player.getImage_path()).placeholder(R.drawable.ic_avatar_grey))
                .into((ImageView) itemView.findViewById(R.id.ivPlayer));
        ((TextView) itemView.findViewById(R.id.tvName)).setText(player.getPlayer_name());
        ((TextView) itemView.findViewById(R.id.tvTeam)).setText(player.getTeam_name());
        ((TextView) itemView.findViewById(R.id.tvTotal)).setText(player.getTotal());
    }

    public static final class Companion {
        private Companion() {
        }

        public final PlayerViewHolder create(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_player, parent, false);
            return new PlayerViewHolder(view);
        }
    }
}
