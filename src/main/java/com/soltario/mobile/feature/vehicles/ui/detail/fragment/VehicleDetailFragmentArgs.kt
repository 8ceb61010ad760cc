/*
 * Holds the detail screen's arguments and rebuilds them from a Bundle. Every key must be present,
 * or IllegalArgumentException is thrown. Domain must also be non-null, while brand may hold null.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleDetailFragmentArgs(
  val domain: String,
  val brand: String?,
  val isCardGreen: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleDetailFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = VehicleDetailFragmentArgs::class.java.classLoader
      val __domain : String?
      if (bundle.containsKey("domain")) {
        __domain = bundle.getString("domain")
        if (__domain == null) {
          throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
      }
      val __brand : String?
      if (bundle.containsKey("brand")) {
        __brand = bundle.getString("brand")
      } else {
        throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
      }
      val __isCardGreen : Boolean
      if (bundle.containsKey("isCardGreen")) {
        // The key was checked first, so the false that getBoolean falls back to only comes from a
        // stored value.
        __isCardGreen = bundle.getBoolean("isCardGreen")
      } else {
        throw IllegalArgumentException("Required argument \"isCardGreen\" is missing and does not have an android:defaultValue")
      }
      return VehicleDetailFragmentArgs(__domain, __brand, __isCardGreen)
    }
  }
}
