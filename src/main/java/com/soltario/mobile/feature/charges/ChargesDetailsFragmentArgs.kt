/*
 * Rebuilds this screen's navigation arguments from a Bundle and requires a non-null
 * ChargeCredential under the key "charges". fromBundle checks in turn that the key is present,
 * that the type can be stored, and that the value is not null. It throws instead of returning
 * partial arguments.
 */
package com.soltario.mobile.feature.charges

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import java.io.Serializable

data class ChargesDetailsFragmentArgs(
    val charges: ChargeCredential
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChargesDetailsFragmentArgs {
            // Sets the class loader so that the app's own Parcelable or Serializable charge class
            // can be read back from the bundle.
            bundle.setClassLoader(ChargesDetailsFragmentArgs::class.java.classLoader)
            val __charges : ChargeCredential?
            if (bundle.containsKey("charges")) {
                // Checked at run time, because only Parcelable or Serializable types can be stored
                // in a Bundle.
                if (Parcelable::class.java.isAssignableFrom(ChargeCredential::class.java) || 
                        Serializable::class.java.isAssignableFrom(ChargeCredential::class.java)) {
                    __charges = bundle.get("charges") as ChargeCredential?
                } else {
                    throw UnsupportedOperationException(ChargeCredential::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected, just like a missing key.
                if (__charges == null) {
                    throw IllegalArgumentException("Argument \"charges\" is marked as non-null but was passed " +
                            "a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"charges\" is missing and does not have an " +
                        "android:defaultValue")
            }
            return ChargesDetailsFragmentArgs(__charges)
        }
    }
}
