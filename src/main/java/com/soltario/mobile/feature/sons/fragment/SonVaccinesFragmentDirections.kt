/*
 * Supplies the navigation action from the son details screen to the unlink result screen, with a
 * fixed argument set.
 */
package com.soltario.mobile.feature.sons.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class SonVaccinesFragmentDirections private constructor() {
  companion object

  /**
   * The unlink result action with a bundle that always carries success set to false.
   */
  class ActionSonDetailsFragmentToSonUnlinkedResultFragment : NavDirections {
    public override val actionId: Int get() = R.id.action_sonDetailsFragment_to_sonUnlinkedResultFragment

    /**
     * A new Bundle is built on every read, so callers may change it freely.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("success", false)
      return result
    }

    /**
     * Every instance carries the same fixed argument, so any two of this class are equal and
     * hashCode stays constant to match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false

      return true
    }

    override fun hashCode(): Int {
      return false.hashCode()
    }

    override fun toString(): String {
      return "ActionSonDetailsFragmentToSonUnlinkedResultFragment(success=false)"
    }
  }
}
