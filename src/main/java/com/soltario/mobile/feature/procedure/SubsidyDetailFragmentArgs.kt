/*
 * Rebuilds the subsidy detail screen's three nullable reason arrays from a navigation Bundle. All
 * three keys are required: they are checked in the order luz, gas, garrafa, and the first missing
 * one makes fromBundle throw an IllegalArgumentException naming it. A key that is present but
 * holds null yields a null array.
 */
package com.soltario.mobile.feature.procedure

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubsidyDetailFragmentArgs(
    val luzReasons: Array<String>?,
    val gasReasons: Array<String>?,
    val garrafaReasons: Array<String>?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubsidyDetailFragmentArgs {
            // Sets the class loader before anything is read, so that unparceling the bundle uses
            // this class's loader.
            bundle.classLoader = SubsidyDetailFragmentArgs::class.java.classLoader
            return SubsidyDetailFragmentArgs(
                luzReasons =
                    if (bundle.containsKey("luzReasons")) {
                        // getStringArray returns null when the stored value is null or is not a
                        // String array, so a present key can still produce null.
                        bundle.getStringArray("luzReasons")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"luzReasons\" is missing and does not have an android:defaultValue",
                        )
                    },
                gasReasons =
                    if (bundle.containsKey("gasReasons")) {
                        bundle.getStringArray("gasReasons")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"gasReasons\" is missing and does not have an android:defaultValue",
                        )
                    },
                garrafaReasons =
                    if (bundle.containsKey("garrafaReasons")) {
                        bundle.getStringArray("garrafaReasons")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"garrafaReasons\" is missing and does not have an android:defaultValue",
                        )
                    },
            )
        }
    }
}
