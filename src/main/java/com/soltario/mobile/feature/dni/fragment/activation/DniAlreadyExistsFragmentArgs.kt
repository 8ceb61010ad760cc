/*
 * Holds the typed navigation arguments of DniAlreadyExistsFragment and rebuilds them from a
 * Bundle. dni is optional and defaults to an empty string, while a missing isResponsible or error
 * throws IllegalArgumentException.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DniAlreadyExistsFragmentArgs(
    @JvmField
    val isResponsible: Boolean,
    @JvmField
    val error: Int,
    @JvmField
    val dni: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DniAlreadyExistsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(DniAlreadyExistsFragmentArgs::class.java.getClassLoader())
            val dni : String?
            if (bundle.containsKey("dni")) {
                dni = bundle.getString("dni")
                // A present key holding null is rejected instead of replaced by the default, so
                // only an absent key yields the empty value.
                if (dni == null) {
                    throw IllegalArgumentException("Argument \"dni\" is marked as non-null but was passed a null value.")
                }
            } else {
                dni = ""
            }
            // Presence is checked first because getBoolean and getInt would otherwise silently
            // return false or 0 for a missing key.
            if (!bundle.containsKey("isResponsible")) {
                throw IllegalArgumentException("Required argument \"isResponsible\" is missing and does not have an android:defaultValue")
            }
            val isResponsible : Boolean = bundle.getBoolean("isResponsible")
            if (!bundle.containsKey("error")) {
                throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            }
            val error : Int = bundle.getInt("error")
            return DniAlreadyExistsFragmentArgs(isResponsible, error, dni)
        }
    }
}
