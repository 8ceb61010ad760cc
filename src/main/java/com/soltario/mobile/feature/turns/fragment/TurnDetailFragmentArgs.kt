/*
 * Reads the required turn argument for the turn detail screen back out of a navigation Bundle,
 * throwing when the key is absent, holds null, or TurnModel cannot be stored in a Bundle.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import java.io.Serializable

data class TurnDetailFragmentArgs(
  @JvmField
  val turn: TurnModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TurnDetailFragmentArgs {
      // The class loader is set first so the Bundle can unparcel the TurnModel class when reading
      // turn.
      bundle.setClassLoader(TurnDetailFragmentArgs::class.java.classLoader)
      val turn : TurnModel?
      if (bundle.containsKey("turn")) {
        // The check looks only at TurnModel's class, never at the stored value, so the same branch
        // is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(TurnModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TurnModel::class.java)) {
          turn = bundle.get("turn") as TurnModel?
        } else {
          throw UnsupportedOperationException(TurnModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (turn == null) {
          throw IllegalArgumentException("Argument \"turn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"turn\" is missing and does not have an android:defaultValue")
      }
      return TurnDetailFragmentArgs(turn)
    }
  }
}
