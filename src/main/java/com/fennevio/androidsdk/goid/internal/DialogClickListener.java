/*
 * Forwards every dialog button click to DialogHandler.dispatch with the stored handler and fixed
 * selector integers. The dialog and the which value are ignored.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
   private final DialogHandler handler;

   public DialogClickListener(DialogHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      DialogHandler.dispatch(new Object[]{this.handler}, -392823833, 392823835, (int)System.currentTimeMillis());
   }
}
