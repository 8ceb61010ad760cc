/*
 * Builds the navigation from the turns list to the turn detail screen, putting the TurnModel under
 * the turn key that TurnDetailFragmentArgs.fromBundle reads back.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel
import java.io.Serializable

class TurnsFragmentDirections private constructor() {
  data class ActionShowDetail(
    val turn: TurnModel
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_showDetail

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable; a type implementing neither throws when arguments is read, not when the
        // direction is built.
        if (Parcelable::class.java.isAssignableFrom(TurnModel::class.java)) {
          result.putParcelable("turn", this.turn as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TurnModel::class.java)) {
          result.putSerializable("turn", this.turn as Serializable)
        } else {
          throw UnsupportedOperationException(TurnModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionShowDetail(turn: TurnModel): NavDirections = ActionShowDetail(turn)
  }
}
