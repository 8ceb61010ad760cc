/*
 * Holds the card activation screen's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle checks the keys in order (isCardGreen, domain, brand) and throws
 * IllegalArgumentException at the first missing one. All three keys must therefore be present,
 * even though brand may hold null.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleEnableCredentialFragmentArgs(
    val isCardGreen: Boolean,
    val domain: String,
    val brand: String?,
) : NavArgs {
    companion object {
        @Suppress("CyclomaticComplexMethod", "LongMethod", "ThrowsCount")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleEnableCredentialFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = VehicleEnableCredentialFragmentArgs::class.java.classLoader
            val __isCardGreen : Boolean
            if (bundle.containsKey("isCardGreen")) {
                __isCardGreen = bundle.getBoolean("isCardGreen")
            } else {
                throw IllegalArgumentException("Required argument \"isCardGreen\" is missing and does not have an android:defaultValue")
            }
            val __domain : String?
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain")
                // A domain key that is present but holds null still fails, because the data class
                // declares domain as non-null.
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            val __brand : String?
            if (bundle.containsKey("brand")) {
                // Unlike domain, a null brand value is accepted, but the key itself is still
                // required.
                __brand = bundle.getString("brand")
            } else {
                throw IllegalArgumentException("Required argument \"brand\" is missing and does not have an android:defaultValue")
            }
            return VehicleEnableCredentialFragmentArgs(__isCardGreen, __domain, __brand)
        }
    }
}
