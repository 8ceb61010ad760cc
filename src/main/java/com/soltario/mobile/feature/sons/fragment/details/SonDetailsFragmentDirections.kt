/*
 * Builds the navigation action from the son details screen to the unlink result screen, carrying
 * whether the unlink succeeded.
 */
package com.soltario.mobile.feature.sons.fragment.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

public class SonDetailsFragmentDirections private constructor() {
  public companion object {
    public fun actionSonDetailsFragmentToSonUnlinkedResultFragment(success: Boolean):
        NavDirections = ActionSonDetailsFragmentToSonUnlinkedResultFragment(success)
  }

  public data class ActionSonDetailsFragmentToSonUnlinkedResultFragment(
    public val success: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_sonDetailsFragment_to_sonUnlinkedResultFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag goes under the key "success", which the result screen must read by the same
        // name; each access builds a new Bundle.
        result.putBoolean("success", this.success)
        return result
      }
  }
}
