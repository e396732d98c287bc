/*
 * Binds one possession statistic to a row of two progress bars and two percentage labels. The
 * create method of Factory inflates the row layout without attaching it, and bind parses both team
 * values as integers to pick the bar drawables and progress.
 */
package com.fenredor.sportsmyanmar.app.stats.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.match.Stats;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PossessionViewHolder extends BaseViewHolder {

    public static final Factory factory = new Factory(null);

    public PossessionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both values must be decimal integer strings; anything else makes Integer.parseInt throw
     * NumberFormatException. For home 60 and away 40 the home bar gets the green inverse drawable
     * and progress 40, the away bar the primary drawable and progress 40, and the labels read 60%
     * and 40%.
     */
    public final void bind(Stats item) {

        // Equal nonzero values match neither branch, so both bars keep the drawables they already
        // had.
        if (Integer.parseInt(item.getLocalteam()) > Integer.parseInt(item.getVisitorteam())) {
            ((ProgressBar) itemView.findViewById(ViewIds.pbHome)).setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.progress_bar_green_inverse));
            ((ProgressBar) itemView.findViewById(ViewIds.pbAway)).setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.progress_bar_primary));
        } else if (Integer.parseInt(item.getLocalteam()) < Integer.parseInt(item.getVisitorteam())) {
            ((ProgressBar) itemView.findViewById(ViewIds.pbHome)).setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.progress_bar_primary_inverse));
            ((ProgressBar) itemView.findViewById(ViewIds.pbAway)).setProgressDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.progress_bar_green));
        }

        // No possession data on either side: home bar full, away bar empty.
        if (Integer.parseInt(item.getLocalteam()) == 0 && Integer.parseInt(item.getVisitorteam()) == 0) {
            ((ProgressBar) itemView.findViewById(ViewIds.pbHome)).setProgress(100);
            ((ProgressBar) itemView.findViewById(ViewIds.pbAway)).setProgress(0);
        } else {
            ((ProgressBar) itemView.findViewById(ViewIds.pbHome)).setProgress(100 - Integer.parseInt(item.getLocalteam()));
            ((ProgressBar) itemView.findViewById(ViewIds.pbAway)).setProgress(Integer.parseInt(item.getVisitorteam()));
        }

        ((TextView) itemView.findViewById(ViewIds.tvHome)).setText(item.getLocalteam() + "%");

        ((TextView) itemView.findViewById(ViewIds.tvAway)).setText(item.getVisitorteam() + "%");
    }


    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PossessionViewHolder create(ViewGroup parent) {
            // The parent supplies the context and layout params; false leaves attaching the view
            // to the caller.
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_stats_possession, parent, false);
            return new PossessionViewHolder(view);
        }
    }
}
