/*
 * Rebuilds the fragment's navigation arguments from a Bundle, requiring a non-null
 * ChargeCredential under the "charges" key. A missing key or a null value throws
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.soltario.mobile.feature.charges

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import java.io.Serializable

data class ChargesDetailsNoPaymentsFragmentArgs(
    val charges: ChargeCredential
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargesDetailsNoPaymentsFragmentArgs {
            // The class loader is set before any key is read, so the bundle can unparcel the
            // ChargeCredential class.
            bundle.setClassLoader(ChargesDetailsNoPaymentsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("charges")) {
                throw IllegalArgumentException("Required argument \"charges\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ChargeCredential::class.java) &&
                !Serializable::class.java.isAssignableFrom(ChargeCredential::class.java)
            ) {
                throw UnsupportedOperationException(
                    ChargeCredential::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast accepts null so that a null value reaches the explicit error instead of
            // failing as a cast.
            val charges = bundle.get("charges") as ChargeCredential? ?: throw IllegalArgumentException("Argument \"charges\" is marked as non-null but was passed a null value.")
            return ChargesDetailsNoPaymentsFragmentArgs(charges)
        }
    }
}
