/*
 * Builds one Card for the free pass procedure, with content chosen by isProcessed. A processed
 * pass shows a check icon, the issued title and an explanatory body. An unprocessed one shows the
 * request title, an italic description and a request button. Both end with the same divider,
 * spacing and information contact row, and errors are re-wrapped unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureFreePassModel
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class ProcedureFreePassCredentialFactory(
    private val resourcesProvider: ResourcesProvider,
) : CredentialFactory<ProcedureFreePassModel>() {

    fun buildProcedureFreePassResource(value: Resource<ProcedureFreePassModel>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            val selectedResource = value.data as ProcedureFreePassModel

            val rows: MutableList<CredentialRowContent> = mutableListOf()

            // The header is the first row. When the pass is not processed, iconResRight is 0 in
            // place of the check icon, and 0 is not a valid Android resource id.
            rows.add(
                CredentialRowContent.Header(
                    iconRes = R.drawable.ic_tele_pass,
                    iconResRight = if (selectedResource.isProcessed) R.drawable.ic_check else 0,
                    iconColor = R.color.primaryColor,
                    titleRes = if (selectedResource.isProcessed) R.string.procedure_free_pass_emit else R.string.procedure_free_pass,
                )
            )

            // Processed: the body has Padding16 on both sides and there is no button.
            if (selectedResource.isProcessed) {
                rows.add(CredentialRowContent.Padding16)
                rows.add(
                    CredentialRowContent.Body(
                        resourcesProvider.getString(R.string.procedure_free_pass_emit_body)
                    )
                )
                rows.add(CredentialRowContent.Padding16)
            } else {

                // Unprocessed: the body sits directly under the header with no spacer, followed by
                // the request button and Padding16.
                rows.add(
                    CredentialRowContent.Body(
                        resourcesProvider.getString(R.string.procedure_free_pass_description),
                        isItalic = true
                    )
                )
                rows.add(CredentialRowContent.PrimaryButton(textRes = R.string.procedure_free_pass_request))
                rows.add(CredentialRowContent.Padding16)
            }

            // Shared tail: a divider, Padding8, the contact text using the primary color for both
            // text and icon, and a final Padding16.
            rows.add(CredentialRowContent.Divider)
            rows.add(CredentialRowContent.Padding8)
            rows.add(
                CredentialRowContent.InformationContact(
                    text = resourcesProvider.getString(R.string.free_pass_multimodal_information_extra),
                    textColor = R.color.primaryColor,
                    iconColor = R.color.primaryColor,
                )
            )
            rows.add(CredentialRowContent.Padding16)

            Resource.success(
                listOf(
                    CredentialRow.Card(
                        selectedResource,
                        rows.toList()
                    )
                )
            )
        }
        is Resource.Error -> Resource.error(value.httpCode, value.exception)
    }
}
