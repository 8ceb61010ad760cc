/*
 * Describes the navigation action from the detail screen to the enable-driver screen, which
 * carries the vehicle domain.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class VehicleDetailFragmentDirections private constructor() {
  data class ActionEnableDriverFragment(
    val domain: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_enable_driver_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("domain", this.domain)
        return result
      }
  }

  companion object {
    fun actionEnableDriverFragment(domain: String): NavDirections = ActionEnableDriverFragment(domain)
  }
}
