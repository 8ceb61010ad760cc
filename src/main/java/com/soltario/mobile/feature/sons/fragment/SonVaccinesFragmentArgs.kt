/*
 * Holds the single required son argument of the vaccines screen and rebuilds it from a navigation
 * Bundle. fromBundle checks in turn that the son key exists, that Son is Parcelable or
 * Serializable, and that the stored value is not null, throwing on the first check that fails.
 */
package com.soltario.mobile.feature.sons.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.Son
import java.io.Serializable

data class SonVaccinesFragmentArgs(val son: Son) : NavArgs {
    @Suppress("CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SonVaccinesFragmentArgs {
            // The class loader is set before reading so that a Son stored in the Bundle can be
            // rebuilt.
            bundle.setClassLoader(SonVaccinesFragmentArgs::class.java.classLoader)
            val __son : Son?
            if (bundle.containsKey("son")) {
                // This tests the Son type, not the stored value; a value of another type fails at
                // the cast instead.
                if (Parcelable::class.java.isAssignableFrom(Son::class.java) ||
                        Serializable::class.java.isAssignableFrom(Son::class.java)) {
                    __son = bundle.get("son") as Son?
                } else {
                    throw UnsupportedOperationException(Son::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__son == null) {
                    throw IllegalArgumentException("Argument \"son\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"son\" is missing and does not have an android:defaultValue")
            }
            return SonVaccinesFragmentArgs(__son)
        }
    }
}
