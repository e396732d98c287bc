/*
 * Renders one penalty shootout event as a row with a home and an away side. bind shows only the
 * side of the event's team, sets the player name and loads the icon for the type with Glide;
 * unlike the highlight row it sets no minute or result. Rows come from the shared factory, which
 * inflates the penalty row layout.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.Event;
import com.fenredor.sportsmyanmar.live.R;

import core.app.main.ViewIds;

public final class PenaltyViewHolder extends BaseViewHolder {

    public PenaltyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Both sides' visibility is set on every call so a recycled row never keeps the other side
     * showing.
     */
    public final void bind(@NonNull Event item) {
        if (item.isHomeTeam()) {
            ((LinearLayout) itemView.findViewById(ViewIds.llAway)).setVisibility(View.GONE);
            ((LinearLayout) itemView.findViewById(ViewIds.llHome)).setVisibility(View.VISIBLE);

            ((TextView) itemView.findViewById(ViewIds.tvHomeDesc)).setText(describeEvent(item));

            Glide.with(itemView)
                    .load(iconFor(item.getType()))
                    .placeholder(R.color.colorPrimary)
                    .into((ImageView) itemView.findViewById(ViewIds.ivHome));
        } else {
            ((LinearLayout) itemView.findViewById(ViewIds.llHome)).setVisibility(View.GONE);
            ((LinearLayout) itemView.findViewById(ViewIds.llAway)).setVisibility(View.VISIBLE);

            ((TextView) itemView.findViewById(ViewIds.tvAwayDesc)).setText(describeEvent(item));

            Glide.with(itemView)
                    .load(iconFor(item.getType()))
                    .placeholder(R.color.colorPrimary)
                    .into((ImageView) itemView.findViewById(ViewIds.ivAway));
        }

        itemView.setOnClickListener(PenaltyClickListener.instance);
    }

    /**
     * Only the two shootout types produce text, just the player name; any other type gives an
     * empty description.
     */
    private final String describeEvent(Event event) {
        switch (event.getType()) {
            case "pen_shootout_goal":
                return event.getPlayer_name();
            case "pen_shootout_miss":
                return event.getPlayer_name();
        }
        return "";
    }

    /**
     * A scored kick gets the goal icon and a missed one the own-goal icon; other types give null,
     * which goes to Glide's load as is.
     */
    private final Integer iconFor(@NonNull String type) {
        switch (type) {
            case "pen_shootout_goal":
                return R.drawable.ic_goal_selected;
            case "pen_shootout_miss":
                return R.drawable.ic_own_goal_selected;
            default:
                return null;
        }
    }

    /**
     * PenaltyAdapter creates its rows through this single instance.
     */
    public static final PenaltyFactory factory = new PenaltyFactory();

    public static final class PenaltyFactory {
        private PenaltyFactory() {
        }

        public final PenaltyViewHolder create(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_penalty, parent, false);
            return new PenaltyViewHolder(view);
        }
    }
}
