/*
 * Turns a DniAlreadyExistsFragment and an index into a no-argument action. Index 0 navigates to
 * the change-device screen, and the other indices use the fragment's args.error to decide where to
 * go.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.navigation.IntentUtils

// Runs one of the fragment's actions, chosen by index.
class DniAlreadyExistsActions(
    val fragment: DniAlreadyExistsFragment,
    val index: Int,
) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        when (index) {
            0 -> findNavController().navigate(R.id.action_myDocsFragment_to_dni_change_device)
            1 -> when {
                // Error 426 or 404 opens the external page. Any other code pops back to
                // myDocsFragment and keeps it on the stack, because inclusive is false.
                args.error == 426 || args.error == 404 -> IntentUtils.openUrl(
                    requireContext(),
                    "https://www.id-registry.example/service-channels",
                )

                else -> findNavController().popBackStack(R.id.myDocsFragment, false)
            }

            else -> {
                // Any other index: without 426 or 404 only the current screen is popped, and with
                // them the stack unwinds to myDocsFragment.
                if (args.error != 426 && args.error != 404) {
                    findNavController().popBackStack()
                } else {
                    findNavController().popBackStack(R.id.myDocsFragment, false)
                }
            }
        }
    }
}
