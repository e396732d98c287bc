/*
 * One shared instance is attached to each penalty row by PenaltyViewHolder.bind.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.view.View;

final class PenaltyClickListener implements View.OnClickListener {

    public static final PenaltyClickListener instance = new PenaltyClickListener();

    @Override
    public final void onClick(View v) {

    }
}
