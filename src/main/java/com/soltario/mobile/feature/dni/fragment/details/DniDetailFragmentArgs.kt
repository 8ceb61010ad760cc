/*
 * Holds the single navigation argument, the DNI string, and rebuilds it from a Bundle. The
 * argument has no default, so fromBundle throws IllegalArgumentException when the key is absent or
 * maps to null.
 */
package com.soltario.mobile.feature.dni.fragment.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DniDetailFragmentArgs(
  val dni: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DniDetailFragmentArgs {
      bundle.setClassLoader(DniDetailFragmentArgs::class.java.classLoader)
      val __dni : String?
      if (bundle.containsKey("dni")) {
        __dni = bundle.getString("dni")
        if (__dni == null) {
          throw IllegalArgumentException("Argument \"dni\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dni\" is missing and does not have an android:defaultValue")
      }
      return DniDetailFragmentArgs(__dni)
    }
  }
}
