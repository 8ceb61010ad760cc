/*
 * Rebuilds the details screen's required son argument from a navigation Bundle. It throws when the
 * key is missing, when the value is null, or when Son is neither Parcelable nor Serializable.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.Son
import java.io.Serializable

public data class SonDetailsFragmentArgs(
  public val son: Son,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SonDetailsFragmentArgs {
      // The class loader is set before reading so that the bundle can unparcel the app's own Son
      // class.
      bundle.setClassLoader(SonDetailsFragmentArgs::class.java.classLoader)
      val __son : Son?
      if (bundle.containsKey("son")) {
        // The check runs on the class, not the stored value, so an unsupported Son type throws
        // even when the key is present.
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
      return SonDetailsFragmentArgs(__son)
    }
  }
}
