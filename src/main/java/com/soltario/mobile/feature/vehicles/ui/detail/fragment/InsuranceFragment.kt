/*
 * Insurance page of the vehicle detail pager. It observes the insurance state from the shared view
 * model and handles button taps on insurance cards. The primary button shows the credential values
 * in a new section, and the secondary button asks the view model to download the insurance.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.ui.CredentialSection
import kotlinx.coroutines.flow.StateFlow

class InsuranceFragment : PagerFragment() {
    override fun observeState(): StateFlow<PagerStateView> {
        return viewModel.vehicleInsuranceStateView
    }

    override fun getScreenName(): String {
        return "insurance_screen"
    }

    override fun handleClick(rowAndContent: Pair<CredentialRow, CredentialRowContent>) {
        val row = rowAndContent.first
        val content = rowAndContent.second
        // Only card rows whose model is an insurance credential react. Other rows and content
        // types are ignored.
        if (row is CredentialRow.Card) {
            val model = row.model
            if (model is InsuranceCredential) {
                if (content is CredentialRowContent.PrimaryButton) {
                    // Collects the credential text and then the QR value, skipping any that are
                    // null. The list holds 0, 1 or 2 entries, in that order.
                    val credentials: MutableList<String> = mutableListOf()
                    model.credencial?.let {
                        credentials.add(it)
                    }
                    model.imagenes?.qr?.let {
                        credentials.add(it)
                    }
                    // The header is the resource string formatted with model.patente. Both color
                    // slots of the new section use the primary color.
                    val headerValue: String = getString(
                        R.string.my_vehicles_detail_insurance_header_value,
                        model.patente
                    )
                    val section = CredentialSection(headerValue, R.color.primaryColor, R.color.primaryColor)
                    addSection(credentials.toList(), section)
                } else if (content is CredentialRowContent.SecondaryButton) {
                    viewModel.downloadInsurance(model)
                }
            }
        }

    }

    companion object
}
