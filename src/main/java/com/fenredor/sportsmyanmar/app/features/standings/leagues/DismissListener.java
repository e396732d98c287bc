/*
 * Dialog button handler that only closes the dialog it belongs to; a single shared INSTANCE serves
 * every caller.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener INSTANCE = new DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      dialog.dismiss();
   }

   DismissListener() {
   }
}
