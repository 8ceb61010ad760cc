/*
 * Holds the arguments of the cancel-result screen and rebuilds them from a Bundle. success is
 * required and has no default, so a bundle without that key is rejected with
 * IllegalArgumentException.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class TurnCancelResultFragmentArgs(
        val success: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TurnCancelResultFragmentArgs {
      bundle.classLoader = TurnCancelResultFragmentArgs::class.java.classLoader
      val __success : Boolean
      if (bundle.containsKey("success")) {
        __success = bundle.getBoolean("success")
      } else {
        throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
      }
      return TurnCancelResultFragmentArgs(__success)
    }
  }
}
