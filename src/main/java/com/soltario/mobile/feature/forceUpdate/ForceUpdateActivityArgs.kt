/*
 * Rebuilds the activity's arguments from a Bundle and insists on a non-null ForceUpdateVersion
 * stored under the "data" key. A missing key and a null value each raise IllegalArgumentException.
 * A type that is neither Parcelable nor Serializable raises UnsupportedOperationException instead
 * of being cast.
 */
package com.soltario.mobile.feature.forceUpdate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.forceUpdate.domain.ForceUpdateVersion
import java.io.Serializable

data class ForceUpdateActivityArgs(
    val data: ForceUpdateVersion
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdateActivityArgs {
            // Lets the bundle unmarshal the stored value with this app's classes.
            bundle.classLoader = ForceUpdateActivityArgs::class.java.classLoader
            val __data : ForceUpdateVersion?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(ForceUpdateVersion::class.java) || 
                    Serializable::class.java.isAssignableFrom(ForceUpdateVersion::class.java)) {
                    __data = bundle.get("data") as ForceUpdateVersion?
                } else {
                    throw UnsupportedOperationException(ForceUpdateVersion::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing one.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ForceUpdateActivityArgs(__data)
        }
    }

}
