/*
 * Holds the navigation arguments for the disabled-driver error screen and rebuilds them from a
 * Bundle, requiring a non-null domain string.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleDisabledDriverErrorFragmentArgs(
    val domain: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDisabledDriverErrorFragmentArgs {
            val __domain : String?
            bundle.setClassLoader(VehicleDisabledDriverErrorFragmentArgs::class.java.classLoader)
            // A missing key and a present-but-null value both throw IllegalArgumentException, so
            // the returned domain is never null.
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain")
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            return VehicleDisabledDriverErrorFragmentArgs(__domain)
        }
    }
}
