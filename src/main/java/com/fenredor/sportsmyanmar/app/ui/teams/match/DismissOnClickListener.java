/*
 * Shared dialog click listener that dismisses the dialog whichever button was pressed, since which
 * is ignored.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissOnClickListener() {
    }
}
