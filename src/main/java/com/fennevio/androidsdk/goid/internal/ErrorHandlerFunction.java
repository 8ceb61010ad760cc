/*
 * Kotlin one-argument callback that casts its argument to Throwable and returns
 * CertificationHandler.onError for it and the stored handler.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class ErrorHandlerFunction implements Function1 {
   private final CertificationHandler handler;

   public ErrorHandlerFunction(CertificationHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object throwable) {
      return CertificationHandler.onError(this.handler, (Throwable)throwable);
   }
}
