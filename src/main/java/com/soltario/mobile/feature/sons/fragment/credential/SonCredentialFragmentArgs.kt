/*
 * Rebuilds the son credential screen's arguments from a Bundle. The Bundle must hold a non-null
 * Son under the key "son". fromBundle checks that the Son class can be stored in a Bundle, then
 * reads the value and casts it.
 */
package com.soltario.mobile.feature.sons.fragment.credential

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.Son
import java.io.Serializable

public data class SonCredentialFragmentArgs(
  public val son: Son,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SonCredentialFragmentArgs {
      // The class loader is set before reading, so that a Son that was written to a parcel can be
      // rebuilt with this app's classes.
      bundle.setClassLoader(SonCredentialFragmentArgs::class.java.classLoader)
      val __son : Son?
      if (bundle.containsKey("son")) {
        // This checks the Son class, not the stored value. If Son is neither Parcelable nor
        // Serializable, every call throws, whatever the bundle holds.
        if (Parcelable::class.java.isAssignableFrom(Son::class.java) || Serializable::class.java.isAssignableFrom(Son::class.java)) {
          __son = bundle.get("son") as Son?
        } else {
          throw UnsupportedOperationException(Son::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__son == null) {
          throw IllegalArgumentException("Argument \"son\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a stored null both throw IllegalArgumentException, so a returned
        // instance always has a non-null son.
        throw IllegalArgumentException("Required argument \"son\" is missing and does not have an android:defaultValue")
      }
      return SonCredentialFragmentArgs(__son)
    }
  }
}
