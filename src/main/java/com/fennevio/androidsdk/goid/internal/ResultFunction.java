/*
 * Kotlin callback that casts its argument to CertificationResult and returns
 * CertificationHandler.onResult for it and the stored handler.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class ResultFunction implements Function1 {
   private final CertificationHandler handler;

   public ResultFunction(CertificationHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object result) {
      return CertificationHandler.onResult(this.handler, (CertificationResult)result);
   }
}
