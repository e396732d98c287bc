/*
 * Shows one match event as an icon beside a player. The owning adapter gives each cell its player
 * id at creation through Factory.create. bind compares the event's related player id with that id
 * to choose between the fixed assist icon and the image EventStatusUtils maps from the event type.
 * Events with a blank type hide the icon.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.Event;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.EventStatusUtils;

import core.app.main.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerEventViewHolder extends BaseViewHolder {
    public static final Factory factory = new Factory(null);
    /**
     * The id of the player this cell belongs to, given when the cell is created.
     */
    private String selectedPlayerId = "";

    public PlayerEventViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called once by Factory.create; the id then holds for every event this cell binds.
     */
    public final void setSelectedPlayerId(String selectedPlayerId) {
        this.selectedPlayerId = selectedPlayerId;
    }

    public final void bind(Event item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // isBlank covers empty and whitespace-only types; such events keep their slot in the list
        // but show nothing, because the icon is removed with GONE.
        if (!StringsKt.isBlank(item.getType())) {
            // Events related to this player (e.g. assists) get the assist icon.
            if (Intrinsics.areEqual(item.getRelated_player_id(), selectedPlayerId)) {
                // Intrinsics.areEqual is null-safe, so two null ids also count as a match here.
                RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext())
                        .load(Integer.valueOf(R.drawable.ic_assist_line_up));
                requestBuilder.into((ImageView) itemView.findViewById(R.id.iv));
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext())
                        .load(EventStatusUtils.INSTANCE.getLineUpImage(item.getType()));
                requestBuilder.into((ImageView) itemView.findViewById(R.id.iv));
            }
            // Visibility is reset in both branches because a recycled cell may carry the state of
            // an earlier event.
            ImageView imageView = itemView.findViewById(ViewIds.iv);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView = itemView.findViewById(ViewIds.iv);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv");
            imageView.setVisibility(View.GONE);
        }
    }

    public static final class Factory {

        private Factory() {

        }

        /**
         * Both arguments are checked for null before inflating, and the id is set right after
         * construction so no bind runs before the cell has it.
         */
        public final PlayerEventViewHolder create(ViewGroup parent, String playerId) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(playerId, "playerId");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_up_player_event, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            PlayerEventViewHolder holder = new PlayerEventViewHolder(view);
            holder.setSelectedPlayerId(playerId);
            return holder;
        }

        // Synthetic Kotlin constructor used for the companion instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
