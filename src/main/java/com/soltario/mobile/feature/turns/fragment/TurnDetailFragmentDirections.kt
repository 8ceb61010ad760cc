/*
 * Builds the navigation from turn detail to the cancel-result screen, with the cancellation
 * outcome stored under the success key of a new Bundle each time arguments is read.
 */
package com.soltario.mobile.feature.turns.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class TurnDetailFragmentDirections private constructor() {
  data class ActionDetailsToCancelResult(
    val success: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_details_to_cancelResult

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("success", this.success)
        return result
      }
  }

  companion object {
    fun actionDetailsToCancelResult(success: Boolean): NavDirections =
        ActionDetailsToCancelResult(success)
  }
}
