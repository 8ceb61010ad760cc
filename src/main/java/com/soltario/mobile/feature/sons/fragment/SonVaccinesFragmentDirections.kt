package com.soltario.mobile.feature.sons.fragment

import android.os.Bundle
import androidx.navigation.NavDirections

class SonVaccinesFragmentDirections private constructor() {
  companion object

  /**
   * Action with id 0 whose bundle always carries success set to false.
   */
  class ActionSonDetailsFragmentToSonUnlinkedResultFragment : NavDirections {
    public override fun getActionId(): Int = 0

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("success", false)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Instances of the same class are equal because the arguments never vary, and hashCode is
      // constant to match.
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
