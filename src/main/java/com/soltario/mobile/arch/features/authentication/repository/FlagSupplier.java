/*
 * Wraps a fixed boolean as a Kotlin zero-argument function, so code that expects a Function0 can
 * read the flag through invoke.
 */
package com.soltario.mobile.arch.features.authentication.repository;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
   /**
    * Picks a switch branch in invoke; any int is accepted, and values outside 0 to 17 go to the
    * default branch.
    */
   public final int index;
   public final boolean flag;

   public FlagSupplier(boolean flag, int index) {
      this.index = index;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      // Every branch, default included, returns the same flag boxed as a Boolean, so index 5 with
      // flag true yields Boolean.TRUE, just as index 0 does.
      switch(this.index) {
      case 0:
      default:
         return this.flag;
      case 1:
         return this.flag;
      case 2:
         return this.flag;
      case 3:
         return this.flag;
      case 4:
         return this.flag;
      case 5:
         return this.flag;
      case 6:
         return this.flag;
      case 7:
         return this.flag;
      case 8:
         return this.flag;
      case 9:
         return this.flag;
      case 10:
         return this.flag;
      case 11:
         return this.flag;
      case 12:
         return this.flag;
      case 13:
         return this.flag;
      case 14:
         return this.flag;
      case 15:
         return this.flag;
      case 16:
         return this.flag;
      case 17:
         return this.flag;
      }
   }
}
