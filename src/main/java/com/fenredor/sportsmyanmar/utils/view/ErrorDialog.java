/*
 * Builds and shows a one-off alert with a fixed title and an OK button that only closes it;
 * nothing is kept between calls.
 */
package com.fenredor.sportsmyanmar.utils.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenredor.sportsmyanmar.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog {

    public final void show(Context context, String errorMsg) {
        // Throws at once if context is null; errorMsg may be null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.oops));
        builder.setPositiveButton(context.getResources().getString(R.string.ok), (new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }));
        AlertDialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont…               }.create()");
        boolean empty;
        // A null or empty message leaves the alert with only its title and button. For example, ""
        // skips setMessage, while "Timeout" becomes the body text.
        if (errorMsg != null && errorMsg.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            dialog.setMessage(errorMsg);
        }

        dialog.show();
    }
}
