/*
 * Turns a criminal-records credential result into a single list row for the credentials screen.
 * buildRows unwraps a Resource. On success, the credential's success flag decides which blocks
 * appear and where the data-source line sits. On error, the error is passed on. Texts come from
 * ResourcesProvider, while the header and buttons carry resource ids.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory

@Factory
class CriminalRecordsCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<CriminalRecordsCredential>() {

    /**
     * On success the result is always a one-element list holding a CredentialRow.Item with the
     * criminal-records header, and the order of the add calls is the display order.
     */
    fun buildRows(value: Resource<CriminalRecordsCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val data = value.data as CriminalRecordsCredential
                val header = Header(R.drawable.ic_criminal_records, R.color.primaryColor, R.string.criminal_records)
                val rows = mutableListOf<CredentialRowContent>()
                // When success is true, the order is description, download button, source,
                // more-information text, then request button. When it is false, only the
                // more-information text and request button appear, followed by the source.
                if (data.success) {
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Body(resourcesProvider.getString(R.string.criminal_records_description)))
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.PrimaryButton(R.string.download_certificate))
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Divider)
                    rows.add(CredentialRowContent.Source(resourcesProvider.getString(R.string.credential_source_data), resourcesProvider.getString(R.string.criminal_records_national_registry_of_recidivism)))
                    rows.add(CredentialRowContent.Divider)
                }
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Body(resourcesProvider.getString(R.string.criminal_records_national_more_information)))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.SecondaryButton(R.string.credential_request))
                // The source block is added here only when the earlier one was skipped, so each
                // outcome shows the source exactly once.
                if (!data.success) {
                    rows.add(CredentialRowContent.Padding16)
                    rows.add(CredentialRowContent.Divider)
                    rows.add(CredentialRowContent.Source(resourcesProvider.getString(R.string.credential_source_data), resourcesProvider.getString(R.string.criminal_records_national_registry_of_recidivism)))
                }
                val response = listOf(CredentialRow.Item(data, header, rows))
                Resource.success(response)
            }
            is Resource.Error -> {
                // httpCode and exception pass through unchanged; only the Resource's data type
                // changes to the row list.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
