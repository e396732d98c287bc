/*
 * A shared dialog button listener whose click only closes the dialog it belongs to, ignoring which
 * button was pressed.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE_DISMISS = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
