/*
 * Builds the navigation action to the vehicle detail screen. The companion function wraps domain,
 * brand and isCardGreen in an action object. Its arguments property packs them into a new Bundle
 * on each read, using the same key names VehicleEnableCredentialFragmentArgs reads.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

/**
 * Never instantiated; callers get the action through the companion function.
 */
class VehicleEnableCredentialFragmentDirections private constructor() {
    data class ActionMyVehiclesFragmentToMyVehicleDetailMineFragment(
        val domain: String,
        val brand: String?,
        val isCardGreen: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_myVehiclesFragment_to_myVehicleDetailMineFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("domain", this.domain)
            // A null brand is stored as a null string, so the brand key is still present in the
            // bundle.
            result.putString("brand", this.brand)
            result.putBoolean("isCardGreen", this.isCardGreen)
            return result
        }
    }

    companion object {
        fun actionMyVehiclesFragmentToMyVehicleDetailMineFragment(
            domain: String,
            brand: String?,
            isCardGreen: Boolean,
        ): NavDirections = ActionMyVehiclesFragmentToMyVehicleDetailMineFragment(domain, brand, isCardGreen)
    }
}
