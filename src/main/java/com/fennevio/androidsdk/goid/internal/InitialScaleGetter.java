/*
 * Stateless Function shared through INSTANCE that casts its input to InitialScale and returns its
 * getValue result. Input of any other type throws ClassCastException.
 */
package com.fennevio.androidsdk.goid.internal;

import java.util.function.Function;

final class InitialScaleGetter implements Function {
   public static final InitialScaleGetter INSTANCE;

   public InitialScaleGetter() {
   }

   @Override
   public final Object apply(Object input) {
      InitialScale scale = (InitialScale)input;
      return scale.getValue();
   }

   static {
      InitialScaleGetter instance = new InitialScaleGetter();
      INSTANCE = instance;
   }
}
