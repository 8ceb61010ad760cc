/*
 * Rebuilds the biometric enable prompt's two navigation arguments from a Bundle. Both userInfo and
 * sourceSettings are required, and a missing key or a null userInfo throws
 * IllegalArgumentException instead of falling back to a default.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import java.io.Serializable

data class BiometricEnablePromptFragmentArgs(
    val userInfo: UserInfo,
    val sourceSettings: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BiometricEnablePromptFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel UserInfo, which
            // is an app class rather than a framework one.
            bundle.classLoader = BiometricEnablePromptFragmentArgs::class.java.classLoader
            val __userInfo : UserInfo?
            if (bundle.containsKey("userInfo")) {
                // This check tests the UserInfo type, not the stored value, so an unsupported type
                // throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(UserInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserInfo::class.java)
                ) {
                    __userInfo = bundle.get("userInfo") as UserInfo?
                } else {
                    throw UnsupportedOperationException(
                        UserInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__userInfo == null) {
                    throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would silently return false for an absent key, so presence is checked
            // first to keep the flag required.
            if (bundle.containsKey("sourceSettings")) {
                val __sourceSettings : Boolean = bundle.getBoolean("sourceSettings")
                return BiometricEnablePromptFragmentArgs(__userInfo, __sourceSettings)
            } else {
                throw IllegalArgumentException("Required argument \"sourceSettings\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
