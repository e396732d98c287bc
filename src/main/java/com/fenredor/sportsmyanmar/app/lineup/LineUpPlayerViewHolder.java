/*
 * Shows one starting player within a formation row as a photo, a numbered name line, an optional
 * substitution minute, an optional card image and a horizontal strip of match events. Binding
 * follows the same steps as the bench row. Factory.create also sizes each cell from the screen
 * width and the row's player count, which PlayerAdapter supplies when the cell is made. A row of
 * three players thus gives each cell a third of the screen. Tapping a cell opens player details
 * for the bound player.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.EventStatusUtils;

import core.app.main.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LineUpPlayerViewHolder extends BaseViewHolder {
    /**
     * A new adapter replaces this on each bind that has events, so a recycled cell never keeps an
     * earlier player's id or events.
     */
    private PlayerEventsAdapter eventsAdapter;

    public LineUpPlayerViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(Player player) {
        Intrinsics.checkParameterIsNotNull(player, "item");
        ImageView imageView = itemView.findViewById(ViewIds.iv);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv");
        // Clips the photo to the view's outline; the grey avatar shows while the image loads.
        imageView.setClipToOutline(true);
        RequestBuilder br1 = (RequestBuilder) Glide.with(itemView)
                .load(player.getImage_path())
                .placeholder(R.drawable.ic_avatar_grey);
        br1.into((ImageView) itemView.findViewById(R.id.iv));
        TextView textView = itemView.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv");
        // A captain numbered 7 reads "(C) 7. " followed by the name; other players get no prefix.
        textView.setText((player.isCaptain() ? "(C) " : "") + player.getNumber() + ". " + player.getPlayer_name());
        // isBlank treats empty and whitespace-only minutes as absent; a minute of 63 shows as 63'.
        if (!StringsKt.isBlank(player.getSubTime())) {
            TextView textView2 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvSub");
            textView2.setText(player.getSubTime() + "'");
            TextView textView3 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvSub");
            textView3.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the minute's space in the layout, while a missing card below is
            // removed with GONE.
            TextView textView2 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvSub");
            textView2.setVisibility(View.INVISIBLE);
        }
        // The card value is mapped to an image by EventStatusUtils.getLineUpImage; a blank card
        // removes the view.
        if (!StringsKt.isBlank(player.getCard())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(itemView)
                    .load(EventStatusUtils.INSTANCE.getLineUpImage(player.getCard()));
            requestBuilder.into((ImageView) itemView.findViewById(R.id.ivCard));
            ImageView imageView1 = itemView.findViewById(ViewIds.ivCard);
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "itemView.ivCard");
            imageView1.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView1 = itemView.findViewById(ViewIds.ivCard);
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "itemView.ivCard");
            imageView1.setVisibility(View.GONE);
        }
        // Both branches set visibility because a recycled cell may still show the previous
        // player's events.
        if (!player.getEventList().isEmpty()) {
            RecyclerView recyclerView = itemView.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvEvents");
            recyclerView.setVisibility(View.VISIBLE);
            // The player id given here reaches each event cell and decides which events show the
            // assist icon.
            eventsAdapter = new PlayerEventsAdapter(player.getPlayer_id());
            ((RecyclerView) itemView.findViewById(ViewIds.rvEvents)).setAdapter(eventsAdapter);
            PlayerEventsAdapter playerEventsAdapter = eventsAdapter;
            if (playerEventsAdapter != null)
                playerEventsAdapter.setEvents(player.getEventList());
        } else {
            RecyclerView recyclerView = itemView.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvEvents");
            recyclerView.setVisibility(View.GONE);
        }
        // Set anew on each bind, capturing this call's player, so a recycled cell opens the player
        // it now shows.
        itemView.setOnClickListener(view -> {
            PlayerDetailsActivity.Companion companion = PlayerDetailsActivity.Companion;
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            companion.start(context, player.getPlayer_id());
        });
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {

        private Factory() {

        }

        /**
         * size is the row's player count when the cell is made. Widths are set only here, not in
         * bind, so a rebound cell keeps the width it was created with.
         */
        public final LineUpPlayerViewHolder create(ViewGroup parent, int pos, int size) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_up_player, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            RecyclerView recyclerView = view.findViewById(ViewIds.rvEvents);
            // The events strip is set up once per inflated view: fixed size, no nested scrolling,
            // horizontal left-to-right layout.
            recyclerView.setHasFixedSize(true);
            recyclerView = view.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvEvents");
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView = view.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvEvents");
            recyclerView.setLayoutManager(layoutManager);
            // Each player cell takes an equal share of the screen width across the row.
            view.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels / size;
            ConstraintLayout constraintLayout = view.findViewById(ViewIds.clPlayer);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "view.clPlayer");
            // The inner player block is a fifth of the screen width whatever the row size; on a
            // 1080-pixel screen a four-player row gives 270-pixel cells, each holding a 216-pixel
            // block.
            constraintLayout.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels / 5;
            return new LineUpPlayerViewHolder(view);
        }

        // Synthetic Kotlin constructor used for the companion instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
