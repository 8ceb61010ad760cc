/*
 * Filing page of the vehicle detail pager. It observes the filing state from the shared view model
 * and opens a link when either button of a row is pressed.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import kotlinx.coroutines.flow.StateFlow

class FilingFragment : PagerFragment() {
    override fun observeState(): StateFlow<PagerStateView> {
        return viewModel.vehicleFilingStateView
    }

    override fun getScreenName(): String {
        return "filing_screen"
    }

    override fun handleClick(rowAndContent: Pair<CredentialRow, CredentialRowContent>) {
        val content = rowAndContent.second
        // Both button kinds behave the same: the button's id, turned into a string, is opened as
        // the URL. Any other content is ignored.
        if (content is CredentialRowContent.PrimaryButton) {
            val url = content.buttonId
            IntentUtils.openUrl(requireContext(), url.toString())
        } else if (content is CredentialRowContent.SecondaryButton) {
            val url = content.buttonId
            IntentUtils.openUrl(requireContext(), url.toString())
        }

    }

    companion object
}
