/*
 * Reads the one required domain string for the success screen out of its navigation Bundle, in the
 * same way as VehicleEnableDriverFragmentArgs. An absent key or a null value throws
 * IllegalArgumentException. VehicleEnableDriverSuccessFragment gets its domain through this class.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleEnableDriverSuccessFragmentArgs(
    val domain: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleEnableDriverSuccessFragmentArgs {
            bundle.setClassLoader(VehicleEnableDriverSuccessFragmentArgs::class.java.classLoader)
            val __domain : String?
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain")
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Thrown when the key is absent, since there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            return VehicleEnableDriverSuccessFragmentArgs(__domain)
        }
    }
}
