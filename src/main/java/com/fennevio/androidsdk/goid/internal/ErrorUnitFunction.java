/*
 * Passes a Throwable and the stored handler to CertificationHandler.dispatch with fixed selector
 * integers and the truncated current time. It casts the result to Unit.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ErrorUnitFunction implements Function1 {
   private final CertificationHandler handler;

   public ErrorUnitFunction(CertificationHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object throwable) {
      return (Unit)CertificationHandler.dispatch(new Object[]{this.handler, (Throwable)throwable}, 1552103453, -1552103451, (int)System.currentTimeMillis());
   }
}
