/*
 * Rebuilds the revoke screen's single navigation argument from a Bundle. It throws an exception
 * instead of supplying a default when the argument is missing or null.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.feature.dni.model.DniDigital
import java.io.Serializable

data class DniRevokeFragmentArgs(
    val dniDigital: DniDigital
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DniRevokeFragmentArgs {
            // The class loader is set before reading so that the bundle can unparcel DniDigital
            // with this module's classes.
            bundle.classLoader = DniRevokeFragmentArgs::class.java.classLoader
            val dniDigital = when {
                bundle.containsKey("dniDigital") -> {
                    when {
                        // The result of this check depends only on DniDigital's declared type.
                        // When the type is Parcelable or Serializable, the raw bundle value is
                        // cast, and a stored null falls through to the elvis throw below.
                        Parcelable::class.java.isAssignableFrom(DniDigital::class.java) ||
                                Serializable::class.java.isAssignableFrom(DniDigital::class.java) ->
                            bundle.get("dniDigital") as DniDigital?

                        else -> throw UnsupportedOperationException(
                            DniDigital::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                        ?: throw IllegalArgumentException("Argument \"dniDigital\" is marked as non-null but was passed a null value.")
                }

                else -> throw IllegalArgumentException("Required argument \"dniDigital\" is missing and does not have an android:defaultValue")
            }
            return DniRevokeFragmentArgs(dniDigital)
        }
    }
}
