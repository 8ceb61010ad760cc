/*
 * Bundles several click behaviours of the device-change screen into one no-argument callable,
 * choosing the behaviour by the integer code given at construction. Each call reads only from the
 * held fragment and stores nothing between calls.
 */
package com.soltario.mobile.feature.dni.fragment.delete

import android.widget.ArrayAdapter
import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.feature.dni.fragment.delete.dialog.DialogDniChangeDevice

class DniChangeDeviceAction(
  val fragment: DniChangeDeviceFragment,
  val action: Int,
) : Function0<Any> {
  // 0: empty spinner adapter, 1: delete confirmation dialog, otherwise: cancel and go back
  override operator fun invoke(): Any {
    // The return type is Any because code 0 yields an adapter and the other codes yield Unit, so a
    // caller must cast the result to use the adapter.
    return when (action) {
      0 -> {
        // requireContext throws if the fragment is not attached, so code 0 must only run while it
        // is.
        fragment.requireContext().let { context ->
          val adapter =
            ArrayAdapter(
              context,
              android.R.layout.simple_spinner_dropdown_item,
              arrayListOf<String>(),
            )
          adapter
        }
      }

      1 -> {
        // When crashAnalytics is null, logging is skipped but the dialog still opens.
        fragment.crashAnalytics?.let { manager ->
          f.logMessage("message", "Click on delete DNI", manager, "DNI_CHANGE_DEVICE")
        }
        fragment.parentFragmentManager.let { fm ->
          val dialogBuilder =
            DialogDniChangeDevice(fm)
          // Both callbacks are set before showDialog so either button has a handler once the
          // dialog is visible.
          dialogBuilder.setPositiveCallback(DniChangeDevicePositiveCallback(fragment))
          dialogBuilder.setNegativeCallback(DniChangeDeviceNegativeCallback(fragment))
          dialogBuilder.showDialog()
        }
        Unit
      }

      else -> {
        fragment.crashAnalytics?.let { manager ->
          f.logMessage("message", "Click on cancel device change", manager, "DNI_CHANGE_DEVICE")
        }
        fragment.findNavController().popBackStack()
        Unit
      }
    }
  }
}
