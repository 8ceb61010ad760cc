/*
 * Runnable that calls GoIDNFCEngagementHandler.handleEvent when run. It passes the stored handler
 * and the fixed event value 15 set in the constructor.
 */
package com.fennevio.androidsdk.goid.internal;

import com.fennevio.androidsdk.goid.internal.nfc.handover.GoIDNFCEngagementHandler;

public final class HandlerRunnable implements Runnable {
   private final int value;
   private final GoIDNFCEngagementHandler handler;

   public HandlerRunnable(GoIDNFCEngagementHandler handler) {
      this.handler = handler;
      this.value = 15;
   }

   @Override
   public final void run() {
      GoIDNFCEngagementHandler.handleEvent(this.handler, this.value);
   }
}
