/*
 * Handles a tap on the disabled-driver error screen by going back: action 0 pops one destination,
 * any other value pops the back stack up to and including myVehiclesFragment.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

class VehicleDisabledDriverErrorClickListener(
    private val fragment: VehicleDisabledDriverErrorFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().popBackStack()
            }

            else -> {
                fragment.findNavController().popBackStack(R.id.myVehiclesFragment, true)
            }
        }
    }
}
