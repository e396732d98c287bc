/*
 * A single shared listener for dialog buttons that dismisses the dialog it was clicked in,
 * whichever button was pressed.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public static final ConfirmDismissListener INSTANCE = new ConfirmDismissListener();

    ConfirmDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
