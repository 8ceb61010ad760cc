/*
 * Holds the required domain string for the enable-driver error screen and rebuilds it from a
 * Bundle. It has no default value, so parsing succeeds only when a non-null domain was passed.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class VehicleEnableDriverErrorFragmentArgs(
    val domain: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleEnableDriverErrorFragmentArgs {
            // The class loader is set before reading, so bundled values unparcel with this app's
            // classes.
            bundle.setClassLoader(VehicleEnableDriverErrorFragmentArgs::class.java.classLoader)
            // An absent key and a null value each throw IllegalArgumentException with distinct
            // messages. Otherwise the string is wrapped as-is.
            val __domain : String?
            if (bundle.containsKey("domain")) {
              __domain = bundle.getString("domain")
              if (__domain == null) {
                throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            return VehicleEnableDriverErrorFragmentArgs(__domain)
        }
    }

}
