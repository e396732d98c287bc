/*
 * Renders one match event as a row with a home side and an away side. bind shows only the side of
 * the event's team, fills its minute and description, and loads the icon for the event type with
 * Glide; for scoring types it also shows the result on that side. describeEvent and iconFor both
 * map the type string, with unlisted types giving an empty text and a null icon. Rows come from
 * the shared factory, which inflates the row layout.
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

import kotlin.text.StringsKt;

import java.util.Objects;

public final class HighlightViewHolder extends BaseViewHolder {

    public HighlightViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Because holders are recycled, every call sets the visibility of both sides and both result
     * labels, so nothing from the previously bound event stays visible.
     */
    public final void bind(@NonNull Event item) {
        if (item.isHomeTeam()) {
            ((LinearLayout) itemView.findViewById(ViewIds.llAway)).setVisibility(View.GONE);
            ((LinearLayout) itemView.findViewById(ViewIds.llHome)).setVisibility(View.VISIBLE);

            ((TextView) itemView.findViewById(ViewIds.tvHomeTime)).setText(item.getMinute());
            ((TextView) itemView.findViewById(ViewIds.tvHomeDesc)).setText(describeEvent(item));

            Glide.with(itemView)
                    .load(iconFor(item.getType()))
                    .placeholder(R.color.colorPrimary)
                    .into((ImageView) itemView.findViewById(ViewIds.ivHome));
        } else {
            ((LinearLayout) itemView.findViewById(ViewIds.llHome)).setVisibility(View.GONE);
            ((LinearLayout) itemView.findViewById(ViewIds.llAway)).setVisibility(View.VISIBLE);

            ((TextView) itemView.findViewById(ViewIds.tvAwayDesc)).setText(describeEvent(item));
            ((TextView) itemView.findViewById(ViewIds.tvAwayTime)).setText(item.getMinute());

            Glide.with(itemView)
                    .load(iconFor(item.getType()))
                    .placeholder(R.color.colorPrimary)
                    .into((ImageView) itemView.findViewById(ViewIds.ivAway));
        }

        // Only goal, penalty and own-goal show a score: a home penalty shows getResult in
        // tvHomeResult and hides tvAwayResult, while a home yellowcard or a shootout goal hides
        // both labels.
        if (Objects.equals(item.getType(), "goal") ||
                Objects.equals(item.getType(), "penalty") ||
                Objects.equals(item.getType(), "own-goal")) {
            if (item.isHomeTeam()) {
                ((TextView) itemView.findViewById(ViewIds.tvHomeResult)).setText(item.getResult());
                ((TextView) itemView.findViewById(ViewIds.tvHomeResult)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(ViewIds.tvAwayResult)).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(ViewIds.tvAwayResult)).setText(item.getResult());
                ((TextView) itemView.findViewById(ViewIds.tvHomeResult)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(ViewIds.tvAwayResult)).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) itemView.findViewById(ViewIds.tvHomeResult)).setVisibility(View.GONE);
            ((TextView) itemView.findViewById(ViewIds.tvAwayResult)).setVisibility(View.GONE);
        }

        // The same shared listener instance is set on every bind, so no per-row object is created.
        itemView.setOnClickListener(HighlightClickListener.instance);
    }

    /**
     * Builds the text from the type: the player name, sometimes with a suffix such as (PEN) or
     * (OG) or a second line. Each case returns, so unlisted types reach the empty string. A null
     * type makes the String switch throw NullPointerException.
     */
    private final String describeEvent(Event event) {
        switch (event.getType()) {
            case "goal":
                // With a blank related player only the scorer's name is shown; otherwise a second
                // line reads "assist by" and the assister's name.
                if (StringsKt.isBlank(event.getRelated_player_name())) {
                    return event.getPlayer_name();
                } else {
                    return event.getPlayer_name() + "\n" + "assist by " + event.getRelated_player_name();
                }
            case "penalty":
                return event.getPlayer_name() + " (PEN)";
            case "missed_penalty":
                return event.getPlayer_name() + " (MISS PEN)";
            case "substitution":
                // The player name is the one coming on and the related player the one going off.
                return event.getPlayer_name() + " (IN)" + "\n" + event.getRelated_player_name() + " (OUT)";
            case "yellowcard":
                return event.getPlayer_name();
            case "redcard":
                return event.getPlayer_name();
            case "yellowred":
                return event.getPlayer_name();
            case "var":
                // The second line joins the VAR result and the reason with a comma.
                return event.getPlayer_name() + "\n" + event.getVar_result() + ", " + event.getReason();
            case "pen_shootout_goal":
                return event.getPlayer_name() + " (PEN)";
            case "pen_shootout_miss":
                return event.getPlayer_name() + " (MISS PEN)";
            case "own-goal":
                return event.getPlayer_name() + " (OG)";
        }
        return "";
    }

    /**
     * Maps the type to a drawable id, with types sharing icons: goal, penalty and shootout goal
     * use one, missed penalty and shootout miss another. It returns a boxed Integer so unlisted
     * types give null, which is passed to Glide's load as is.
     */
    private final Integer iconFor(@NonNull String type) {
        switch (type) {
            case "goal":
                return R.drawable.ic_goal_selected;
            case "penalty":
                return R.drawable.ic_goal_selected;
            case "missed_penalty":
                return R.drawable.ic_goal_not_selected;
            case "substitution":
                return R.drawable.ic_substitute;
            case "yellowcard":
                return R.drawable.ic_yellow_card;
            case "redcard":
                return R.drawable.ic_red_card;
            case "yellowred":
                return R.drawable.ic_yellow_red;
            case "var":
                return R.drawable.ic_var;
            case "pen_shootout_goal":
                return R.drawable.ic_goal_selected;
            case "pen_shootout_miss":
                return R.drawable.ic_goal_not_selected;
            case "own-goal":
                return R.drawable.ic_own_goal_selected;
            default:
                return null;
        }
    }

    /**
     * HighlightAdapter creates its rows through this single instance.
     */
    public static final HighlightFactory factory = new HighlightFactory();

    public static final class HighlightFactory {
        /**
         * Private, so only HighlightViewHolder can make instances, and it makes just this one.
         */
        private HighlightFactory() {
        }

        public final HighlightViewHolder create(@NonNull ViewGroup parent) {
            // attachToRoot is false: the parent supplies layout params, but RecyclerView adds the
            // row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_highlight, parent, false);
            return new HighlightViewHolder(view);
        }
    }
}
