/*
 * Reads the one required domain string for the driver-enable screen out of a navigation Bundle. It
 * throws IllegalArgumentException when the "domain" key is absent or holds null, so the screen
 * never gets a missing domain.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleEnableDriverFragmentArgs(
    val domain: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleEnableDriverFragmentArgs {
            bundle.setClassLoader(VehicleEnableDriverFragmentArgs::class.java.classLoader)
            val __domain : String?
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain")
                // A key that is present but null gets its own error, separate from a missing key.
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            return VehicleEnableDriverFragmentArgs(__domain)
        }
    }
}
