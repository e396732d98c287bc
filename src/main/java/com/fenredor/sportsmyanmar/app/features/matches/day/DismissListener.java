/*
 * Shared dialog button handler that only closes the dialog; MatchDayFragment.showError uses the
 * single INSTANCE, so no listener is created per dialog.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissListener() {
    }

    static {
        DismissListener listener = new DismissListener();
        INSTANCE = listener;
    }
}
