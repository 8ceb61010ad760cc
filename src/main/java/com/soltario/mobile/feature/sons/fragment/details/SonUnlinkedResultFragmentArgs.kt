/*
 * Carries the single required Boolean argument of the unlinked-result screen and rebuilds it from
 * a Bundle.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class SonUnlinkedResultFragmentArgs(
    val success: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SonUnlinkedResultFragmentArgs {
            bundle.classLoader = SonUnlinkedResultFragmentArgs::class.java.classLoader
            val __success : Boolean
            // The key check matters because getBoolean returns false for a missing key, which
            // would read as a failed unlink.
            if (bundle.containsKey("success")) {
                __success = bundle.getBoolean("success")
            } else {
                throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
            }
            return SonUnlinkedResultFragmentArgs(__success)
        }
    }
}
