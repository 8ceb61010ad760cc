/*
 * Turns a loaded prescription credential into one card row for the credentials screen, and turns a
 * failed load into an error result. On success the card's contents are built in display order: a
 * header with divider, a white description text, a primary button between two 16-unit paddings, a
 * divider, and the data source footer. The credential object is attached to the card, so the row
 * stays linked to its source data.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Body
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Header
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<PrescriptionCredential>() {

    /**
     * Only the Success and Error cases are handled. An error keeps its HTTP code and exception and
     * produces no rows.
     */
    fun buildRows(value: Resource<PrescriptionCredential>): Resource<List<CredentialRow>> {
        when (value) {
            is Resource.Success -> {
                val credential = value.data as PrescriptionCredential
                val contents = mutableListOf<CredentialRowContent>()

                contents.add(Header(
                    iconRes = R.drawable.ic_medical_prescription,
                    iconColor = R.color.primaryColor,
                    titleRes = R.string.medical_prescriptions_title,
                    showDivider = true
                ))

                contents.add(Body(
                    text = resourcesProvider.getString(R.string.medical_prescriptions_description),
                    textColor = android.R.color.white))

                contents.add(Padding16)
                // The label is a string resource, and the two nulls fill the other parameters. The
                // contents list is passed in last, so whatever the call adds to it sits between
                // the two Padding16 spacers around this line.
                CredentialRowFactory.appendPrimaryButton(R.string.see_prescriptions, null, null, contents)
                contents.add(Padding16)
                contents.add(Divider)

                contents.add(Source(
                    title = resourcesProvider.getString(R.string.medical_prescriptions_source_title),
                    source = resourcesProvider.getString(R.string.medical_prescriptions_source)
                ))

                // The result always holds exactly one Card.
                return Resource.success(listOf(CredentialRow.Card(credential, contents)))

            }
            is Resource.Error -> {
                return Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
