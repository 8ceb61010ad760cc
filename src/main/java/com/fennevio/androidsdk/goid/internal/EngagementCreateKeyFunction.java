/*
 * Wraps GoIDNFCEngagementHandler.createKey as a no-argument Kotlin function. The key is created
 * only when invoke runs, using the handler captured at construction.
 */
package com.fennevio.androidsdk.goid.internal;

import com.fennevio.androidsdk.goid.internal.nfc.handover.GoIDNFCEngagementHandler;

import kotlin.jvm.functions.Function0;

public final class EngagementCreateKeyFunction implements Function0 {
   private final GoIDNFCEngagementHandler handler;

   public EngagementCreateKeyFunction(GoIDNFCEngagementHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      return GoIDNFCEngagementHandler.createKey(this.handler);
   }
}
