/*
 * Shows one substitute in the bench list as a photo, a numbered name line, an optional
 * substitution minute, an optional card image and a horizontal strip of match events.
 * Factory.create inflates the bench row and sets up its event list once, so bind only fills in
 * data. Each bind that has events builds a fresh PlayerEventsAdapter keyed by the player's id, and
 * that adapter hands the id to every event cell so assist events can be told apart. Tapping the
 * row opens player details for the bound player.
 */
package com.fenredor.sportsmyanmar.app.lineup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class BenchPlayerViewHolder extends BaseViewHolder {
    /**
     * Replaced on each bind that has events and never reused across bindings, so a recycled row
     * does not keep an earlier player's id or events.
     */
    private PlayerEventsAdapter eventsAdapter;

    public BenchPlayerViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(Player item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView imageView = itemView.findViewById(ViewIds.iv);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv");
        // Clips the photo to the view's outline, so the avatar takes the outline's shape.
        imageView.setClipToOutline(true);
        // The grey avatar shows while the image at the player's path loads.
        RequestBuilder br1 = (RequestBuilder) Glide.with(itemView)
                .load(item.getImage_path())
                .placeholder(R.drawable.ic_avatar_grey);
        br1.into((ImageView) itemView.findViewById(R.id.iv));
        TextView textView = itemView.findViewById(ViewIds.tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv");
        // A captain numbered 7 reads "(C) 7. " followed by the name; other players get no prefix.
        textView.setText((item.isCaptain() ? "(C) " : "") + item.getNumber() + ". " + item.getPlayer_name());
        // isBlank treats empty and whitespace-only minutes as absent; a minute of 63 shows as 63'.
        if (!StringsKt.isBlank(item.getSubTime())) {
            TextView textView2 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvSub");
            textView2.setText(item.getSubTime() + "'");
            TextView textView3 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvSub");
            textView3.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the minute's space in the layout, unlike the card image, which GONE
            // removes entirely.
            TextView textView2 = itemView.findViewById(ViewIds.tvSub);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvSub");
            textView2.setVisibility(View.INVISIBLE);
        }
        // The card value is mapped to an image by EventStatusUtils.getLineUpImage and loaded with
        // Glide; a blank card removes the view.
        if (!StringsKt.isBlank(item.getCard())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(itemView)
                    .load(EventStatusUtils.INSTANCE.getLineUpImage(item.getCard()));
            requestBuilder.into((ImageView) itemView.findViewById(R.id.ivCard));
            ImageView imageView1 = itemView.findViewById(ViewIds.ivCard);
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "itemView.ivCard");
            imageView1.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView1 = itemView.findViewById(ViewIds.ivCard);
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "itemView.ivCard");
            imageView1.setVisibility(View.GONE);
        }
        // Both branches set visibility because a recycled row may still show the previous player's
        // events.
        if (!item.getEventList().isEmpty()) {
            RecyclerView recyclerView = itemView.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvEvents");
            recyclerView.setVisibility(View.VISIBLE);
            // The player id passed here reaches each event cell and decides which events show the
            // assist icon.
            eventsAdapter = new PlayerEventsAdapter(item.getPlayer_id());
            ((RecyclerView) itemView.findViewById(ViewIds.rvEvents)).setAdapter(eventsAdapter);
            PlayerEventsAdapter playerEventsAdapter = eventsAdapter;
            if (playerEventsAdapter != null)
                playerEventsAdapter.setEvents(item.getEventList());
        } else {
            RecyclerView recyclerView = itemView.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.rvEvents");
            recyclerView.setVisibility(View.GONE);
        }
        // Set anew on each bind and capturing this call's item, so a recycled row opens the player
        // it currently shows.
        itemView.setOnClickListener(view -> {
            PlayerDetailsActivity.Companion companion = PlayerDetailsActivity.Companion;
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            companion.start(context, item.getPlayer_id());
        });
    }


    public static final Factory factory = new Factory(null);

    public static final class Factory {

        private Factory() {

        }

        /**
         * Runs once per inflated view and prepares the events list as a left-to-right horizontal
         * strip, so bind never has to configure it.
         */
        public final BenchPlayerViewHolder create(ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bench_player, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            RecyclerView recyclerView = view.findViewById(ViewIds.rvEvents);
            // setHasFixedSize tells RecyclerView that item changes do not change the list's own
            // size, so updates can skip a full relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView = view.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvEvents");
            // With nested scrolling off, this inner list does not pass its scrolls to enclosing
            // scrolling parents.
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView = view.findViewById(ViewIds.rvEvents);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rvEvents");
            recyclerView.setLayoutManager(layoutManager);
            return new BenchPlayerViewHolder(view);
        }

        // Synthetic Kotlin constructor used for the companion instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
