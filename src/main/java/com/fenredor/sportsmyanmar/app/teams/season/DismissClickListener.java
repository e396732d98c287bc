/*
 * Dialog button handler that dismisses whichever dialog was clicked; it holds no state, so the
 * shared INSTANCE can serve every dialog.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
