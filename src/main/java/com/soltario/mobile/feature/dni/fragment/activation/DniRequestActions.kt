/*
 * Puts DniRequestFragment behaviours behind one no-argument function that returns Any, chosen by
 * index. Index 0 yields an empty spinner adapter for family members. Index 1 logs a breadcrumb
 * about the selected member and runs the fragment's cooldown check. Any other index logs and
 * navigates to the child screen. Only index 0 returns something other than Unit, so callers cast
 * the result.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember

// Index 0 builds the family members adapter; the others handle clicks and return Unit.
class DniRequestActions(
    val fragment: DniRequestFragment,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any = with(fragment) {
        when (index) {
            0 -> ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, mutableListOf<FamilyMember>())
            1 -> {
                // selectedMember may be null, which leaves dni, name and lastName null in the
                // logged map. When crashAnalyticsManager is null, the safe call skips logging.
                crashAnalyticsManager?.logBreadcrumb(
                    "DNI_REQUEST",
                    mapOf(
                        "message" to "Click on request ID",
                        "dni" to selectedMember?.document,
                        "name" to selectedMember?.name,
                        "lastName" to selectedMember?.lastName,
                    ),
                )
                checkRequestCooldown()
                // The explicit Unit makes this branch return Unit rather than whatever
                // checkRequestCooldown returns.
                Unit
            }

            else -> {
                crashAnalyticsManager?.logBreadcrumb("DNI_REQUEST", mapOf("message" to "Associate child"))
                findNavController().navigate(R.id.action_dniRequestFragment_to_mySonFragment)
            }
        }
    }
}
