/*
 * Reads the web view screen's single required url argument from a bundle, rejecting a missing key
 * and a null value with separate messages.
 */
package com.soltario.mobile.feature.privacysecurity

import android.os.Bundle
import androidx.navigation.NavArgs

data class SecurityAndPrivacyWebViewFragmentArgs(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecurityAndPrivacyWebViewFragmentArgs {
            bundle.classLoader = SecurityAndPrivacyWebViewFragmentArgs::class.java.classLoader
            // "url" has no default, so a bundle without it fails here.
            val url = if (bundle.containsKey("url")) {
                // A key stored with a null value still passes containsKey, so the null from
                // getString is checked apart from absence.
                bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return SecurityAndPrivacyWebViewFragmentArgs(url)
        }
    }
}
