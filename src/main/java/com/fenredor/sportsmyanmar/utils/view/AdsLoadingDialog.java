/*
 * Shows a loading dialog that the user cannot close, and closes it later on request; show and
 * dismiss share the single dialog field.
 */
package com.fenredor.sportsmyanmar.utils.view;

import android.app.Dialog;
import android.content.Context;

import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdsLoadingDialog {

    private Dialog dialog;

    /**
     * Does nothing before the first show or when the dialog is already hidden. Only the dialog
     * from the latest show is closed.
     */
    public final void dismiss() {
        if (this.dialog != null) {
            Dialog dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            if (dialog.isShowing()) {
                dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    public final void show(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Dialog dialog = new Dialog(context, 2);
        this.dialog = dialog;
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_ads_loading);
        }

        dialog = this.dialog;
        if (dialog != null) {
            // Back presses and outside taps cannot close it, so a matching dismiss call is the
            // only way it goes away.
            dialog.setCancelable(false);
        }

        dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }

    }
}
