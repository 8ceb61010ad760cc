/*
 * Lets a Kotlin Function1 be used where a java.util.function.Function is expected. Each apply call
 * is handed to LambdaHelper.applyFunction with the stored function.
 */
package com.fennevio.androidsdk.goid.internal;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
   private final Function1 function;

   public FunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object input) {
      return LambdaHelper.applyFunction(this.function, input);
   }
}
