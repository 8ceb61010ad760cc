/*
 * Navigation arguments for the image screen, holding one required CredentialSection under the key
 * "data". fromBundle checks in order that the key is present, that the type is Parcelable or
 * Serializable, and that the value is non-null. It throws at the first failure.
 */
package com.soltario.mobile.feature.credentials.ui.image

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import java.io.Serializable

data class CredentialImageActivityArgs (

    val data: CredentialSection,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): CredentialImageActivityArgs {

            // The class loader is set first so the stored section can be unmarshalled when read
            // below.
            bundle.classLoader = CredentialImageActivityArgs::class.java.classLoader

            if (!bundle.containsKey("data")) {

                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue"
                )
            }

            // Tests the class rather than the value, so the result is the same on every call.
            if (!Parcelable::class.java.isAssignableFrom(CredentialSection::class.java) &&
                !Serializable::class.java.isAssignableFrom(CredentialSection::class.java)) {

                throw UnsupportedOperationException(
                    "${CredentialSection::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A key present but mapped to null passes the containsKey check and fails only here.
            return CredentialImageActivityArgs(
                bundle["data"] as CredentialSection?
                    ?: throw IllegalArgumentException(
                        "Argument \"data\" is marked as non-null but was passed a null value."
                    )
            )
        }
    }
}
