/*
 * Shows a short toast through the context given at construction, falling back to a fixed text when
 * the message is missing.
 */
package com.fenredor.sportsmyanmar.utils.view;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class InfoToast {

    private final Context context;

    public final void show(String info) {
        boolean empty;
        if (info != null && info.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        // Null and "" both become "Unknown Error!".
        if (empty) {
            info = "Unknown Error!";
        }

        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, info, 0).show();
    }

    public InfoToast(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
