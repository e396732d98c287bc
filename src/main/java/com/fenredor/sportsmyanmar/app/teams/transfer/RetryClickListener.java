/*
 * Shared, stateless dialog button listener whose single action is to dismiss the clicked dialog.
 * It ignores which button was pressed.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
   public static final RetryClickListener instance;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   private RetryClickListener() {
   }

   static {
      RetryClickListener listener = new RetryClickListener();
      instance = listener;
   }
}
