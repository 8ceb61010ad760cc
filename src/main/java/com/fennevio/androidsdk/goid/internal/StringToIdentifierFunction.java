/*
 * Shared stateless Kotlin function that casts its input to String and then ignores it, returning
 * LambdaHelper.defaultValue on every call. A non-String input throws ClassCastException.
 */
package com.fennevio.androidsdk.goid.internal;

import kotlin.jvm.functions.Function1;

final class StringToIdentifierFunction implements Function1 {
   public static final StringToIdentifierFunction INSTANCE;

   public StringToIdentifierFunction() {
   }

   @Override
   public final Object invoke(Object input) {
      String name = (String)input;
      return LambdaHelper.defaultValue();
   }

   static {
      StringToIdentifierFunction instance = new StringToIdentifierFunction();
      INSTANCE = instance;
   }
}
