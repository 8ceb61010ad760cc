/*
 * Navigates back when the enable-driver error screen is tapped, choosing how far by the action
 * fixed at construction.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import android.view.View
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R

internal class VehicleEnableDriverErrorClickListener(
    private val fragment: VehicleEnableDriverErrorFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().popBackStack()
            }

            else -> {
                // Inclusive pop: myVehiclesFragment itself is removed, not kept on top.
                fragment.findNavController().popBackStack(R.id.myVehiclesFragment, true)
            }
        }
    }
}
