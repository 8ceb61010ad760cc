/*
 * Builds the navigation actions that lead away from the my-DNI screen. Each companion factory
 * wraps its argument in a data class that carries a fixed actionId. Its arguments getter packs
 * that argument into a new Bundle under a fixed key each time it is read. Because these are data
 * classes, two actions with equal arguments compare as equal.
 */
package com.soltario.mobile.feature.dni.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.feature.dni.model.DniDigital
import java.io.Serializable

class DniFragmentDirections private constructor() {
  data class ActionMyDniFragmentToDniDetailFragment(
    val dni: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myDniFragment_to_dniDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination has to read the value under the key "dni".
        result.putString("dni", this.dni)
        return result
      }
  }

  data class ActionMyDniFragmentToDniRevokeFragment(
    val dniDigital: DniDigital,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myDniFragment_to_dniRevokeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime and Parcelable wins, so a type that implements both interfaces
        // is stored as a Parcelable. A type that implements neither throws only when arguments is
        // read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(DniDigital::class.java)) {
          result.putParcelable("dniDigital", this.dniDigital as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DniDigital::class.java)) {
          result.putSerializable("dniDigital", this.dniDigital as Serializable)
        } else {
          throw UnsupportedOperationException(DniDigital::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionMyDniFragmentToDniDetailFragment(dni: String): NavDirections =
        ActionMyDniFragmentToDniDetailFragment(dni)

    fun actionMyDniFragmentToDniRevokeFragment(dniDigital: DniDigital): NavDirections =
        ActionMyDniFragmentToDniRevokeFragment(dniDigital)
  }
}
