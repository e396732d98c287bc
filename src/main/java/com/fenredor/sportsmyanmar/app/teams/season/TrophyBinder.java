/*
 * Fills one trophy row: the competition logo, the competition name with how many seasons are
 * listed, and those seasons on one spaced line.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.data.model.team.Trophy;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TrophyBinder extends Lambda<Unit> implements Function2<View, Trophy, Unit> {
    public static final TrophyBinder INSTANCE = new TrophyBinder();

    TrophyBinder() {
        super(2);
    }

    @Override
    public final Unit invoke(View view, Trophy trophy) {
        // Glide shows the grey circle until the logo loads, and keeps it when the path is null.
        Glide.with(view.getContext()).load(trophy.getLogo_path()).placeholder(R.drawable.bg_grey_circle).into((ImageView) view.findViewById(R.id.ivTrophy));
        TextView textView = (TextView) view.findViewById(ViewIds.tvLeague);
        // Example: league "Cup" with three seasons gives "Cup (3)".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(trophy.getLeague());
        stringBuilder.append(" (");
        stringBuilder.append(trophy.getSeasons().size());
        stringBuilder.append(')');
        textView.setText(stringBuilder.toString());
        textView = (TextView) view.findViewById(ViewIds.tvYears);
        // Seasons are joined with five spaces and no prefix or suffix; a limit of -1 means none
        // are cut, so "..." is not used.
        textView.setText(CollectionsKt.joinToString(trophy.getSeasons(), "     ", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
