/*
 * Turns a button action code into the revoke screen's response. The class is a no-argument
 * function object, so it can be passed wherever a () -> Unit click callback is expected. On invoke
 * it logs a DNI_REVOKE breadcrumb, then either asks the fragment's view model to revoke the
 * document or pops the back stack.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

import androidx.navigation.fragment.findNavController

// Action 0 confirms the revocation; any other value cancels it and goes back.
class DniRevokeClickListener(
    private val fragment: DniRevokeFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.getCrashAnalyticsManager()?.logBreadcrumb(
                    "DNI_REVOKE",
                    mapOf(
                        "message" to "Confirm revoke dni",
                        "dni" to fragment.args.dniDigital.dni
                    )
                )

                // A null dni skips the revoke call without any feedback, but the breadcrumb above
                // has already been logged with that null value.
                fragment.args.dniDigital.dni?.let {
                    fragment.viewModel.revokeDni(it)
                }
            }

            else -> {
                fragment.getCrashAnalyticsManager()?.logBreadcrumb(
                    "DNI_REVOKE",
                    mapOf(
                        "message" to "Cancel reasons for revoke DNI",
                        "dni" to fragment.args.dniDigital.dni
                    )
                )
                fragment.findNavController().popBackStack()
            }
        }
    }
}
