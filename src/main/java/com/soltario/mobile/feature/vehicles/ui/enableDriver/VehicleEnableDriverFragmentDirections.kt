/*
 * Describes the four navigation actions that leave the driver-enable screen: enable success,
 * disabled success, enable error and disable error. Each nested data class pairs an action id from
 * R.id with the same domain string. Its arguments getter packs that string under the "domain" key,
 * which the destination's fromBundle reads back. Callers use the companion factories, which return
 * plain NavDirections. The private constructor keeps the outer class from being instantiated.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class VehicleEnableDriverFragmentDirections private constructor() {
  data class ActionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverSuccessFragment(
    val domain: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myVehicleEnableDriverFragment_to_myVehicleEnableDriverSuccessFragment

    /**
     * A new Bundle is built on each read, so a caller that changes the returned Bundle does not
     * affect later reads. The "domain" key must match the one the destination's fromBundle
     * expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("domain", this.domain)
        return result
      }
  }

  data class ActionMyVehicleEnableDriverFragmentToMyVehicleDisabledDriverSuccessFragment(
    val domain: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myVehicleEnableDriverFragment_to_myVehicleDisabledDriverSuccessFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("domain", this.domain)
        return result
      }
  }

  data class ActionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverErrorFragment(
    val domain: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myVehicleEnableDriverFragment_to_myVehicleEnableDriverErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("domain", this.domain)
        return result
      }
  }

  data class ActionMyVehicleEnableDriverFragmentToMyVehicleDisableDriverErrorFragment(
    val domain: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myVehicleEnableDriverFragment_to_myVehicleDisableDriverErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("domain", this.domain)
        return result
      }
  }

  /**
   * The factories return NavDirections, so call sites depend only on actionId and arguments. Data
   * class equality makes two actions with the same domain compare equal.
   */
  companion object {
    fun actionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverSuccessFragment(domain: String): NavDirections =
        ActionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverSuccessFragment(domain)

    fun actionMyVehicleEnableDriverFragmentToMyVehicleDisabledDriverSuccessFragment(domain: String): NavDirections =
        ActionMyVehicleEnableDriverFragmentToMyVehicleDisabledDriverSuccessFragment(domain)

    fun actionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverErrorFragment(domain: String): NavDirections =
        ActionMyVehicleEnableDriverFragmentToMyVehicleEnableDriverErrorFragment(domain)

    fun actionMyVehicleEnableDriverFragmentToMyVehicleDisableDriverErrorFragment(domain: String): NavDirections =
        ActionMyVehicleEnableDriverFragmentToMyVehicleDisableDriverErrorFragment(domain)
  }
}
