/*
 * Shows a progress dialog in the TransparentDialog style and closes it later on request; show and
 * dismiss share one dialog field.
 */
package com.fenredor.sportsmyanmar.utils.view;

import android.app.Dialog;
import android.content.Context;

import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog {

    private Dialog dialog;

    /**
     * A no-op before any show or once the dialog is hidden. Only the dialog from the latest show
     * is closed.
     */
    public final void dismiss() {
        if (this.dialog != null) {
            Dialog dialog = this.dialog;
            if(dialog == null) {
                Intrinsics.throwNpe();
            }

            if(dialog.isShowing()) {
                dialog = this.dialog;
                if(dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    public final void show(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        this.dialog = dialog;
        if(dialog != null) {
            dialog.setContentView(R.layout.dialog_progress);
        }

        // Unlike the ads loading dialog, cancelable is left at its default, so the user can close
        // this one with back.
        dialog = this.dialog;
        if(dialog != null) {
            dialog.show();
        }

    }
}
