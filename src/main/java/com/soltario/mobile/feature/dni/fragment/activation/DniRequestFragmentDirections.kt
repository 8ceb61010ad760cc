/*
 * Builds the navigation action to DniAlreadyExistsFragment, packing its values into a Bundle under
 * the keys that DniAlreadyExistsFragmentArgs.fromBundle reads back.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class DniRequestFragmentDirections private constructor() {
    data class ActionActivateDniToAlreadyExists(
        val isResponsible: Boolean,
        val error: Int,
        val dni: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_activate_dni_to_already_exists
        /**
         * A new Bundle is built on each access, and dni is always written, so the receiver never
         * falls back to its empty default.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("dni", this.dni)
            result.putBoolean("isResponsible", this.isResponsible)
            result.putInt("error", this.error)
            return result
        }
    }

    companion object {
        /**
         * The parameter order here differs from the data class constructor, so callers passing
         * arguments by position must follow this order.
         */
        fun actionActivateDniToAlreadyExists(error: Int, dni: String, isResponsible: Boolean): NavDirections =
            ActionActivateDniToAlreadyExists(isResponsible, error, dni)
    }
}
