/*
 * Builds a single card showing a CUIL credential's name, surname and number, with a download
 * button and the data source. buildRows unwraps a Resource, and on error passes on httpCode and
 * exception unchanged.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.CUILCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class CuilCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<CUILCredential>() {

    /**
     * Unlike the other factories here, the result uses CredentialRow.Card, which takes no Header,
     * so no header is built. On success the list holds exactly one card.
     */
    fun buildRows(value: Resource<CUILCredential>): Resource<List<CredentialRow>> {
        return when (value) {
            is Resource.Success -> {
                val data = value.data as CUILCredential
                val rows = mutableListOf<CredentialRowContent>()
                // Body
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.DoubleColumn(
                    left = CredentialRowContent.Column(R.string.name, data.name.capitalizeWords()),
                    right = CredentialRowContent.Column(R.string.surname, data.surname.capitalizeWords())
                ))
                rows.add(CredentialRowContent.Padding8)
                // A null cuil is shown as empty text instead of failing. Name and surname above
                // are passed through capitalizeWords.
                rows.add(CredentialRowContent.Column(R.string.cuil, data.cuil ?: ""))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.PrimaryButton(R.string.my_jobs_download_cuil))
                rows.add(CredentialRowContent.Padding16)
                rows.add(CredentialRowContent.Divider)
                // The source row names ANSES as the data origin, after a divider and with no
                // closing padding.
                rows.add(CredentialRowContent.Source(resourcesProvider.getString(R.string.credential_source_data), resourcesProvider.getString(R.string.anses)))
                val response = listOf(CredentialRow.Card(data, rows))
                Resource.success(response)
            }
            is Resource.Error -> {
                // Only the Resource's data type changes; the error details pass through.
                Resource.error(value.httpCode, value.exception)
            }
        }
    }

}
