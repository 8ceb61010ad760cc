/*
 * Turns a list of prescriptions into one card. When there are no recipes, the card shows an
 * empty-state entry. Otherwise it shows one date-and-prescriber item per recipe, with dividers
 * between items, and each item keeps its own prescription as its model. Both cases end with the
 * same padding, divider and source footer. Errors keep their HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescriptionResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.ItemRowDouble
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.ItemRowEmpty
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import org.joda.time.DateTime
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionsCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<MedicalPrescriptionResponse>() {

    fun buildRows(value: Resource<MedicalPrescriptionResponse>): Resource<List<CredentialRow>> {
        when (value) {
            is Resource.Success -> {
                val resp = value.data as MedicalPrescriptionResponse
                val contents = mutableListOf<CredentialRowContent>()

                if (resp.recipes.isEmpty()) {
                    contents.add(Padding16)
                    // The empty-state entry holds the whole response as its model, since there is
                    // no single prescription to attach.
                    contents.add(ItemRowEmpty(
                        title = resourcesProvider.getString(R.string.medical_prescriptions_empty_title),
                        subtitle = resourcesProvider.getString(R.string.medical_prescriptions_empty_description),
                        model = resp
                    ))
                } else {
                    contents.add(Padding8)
                    // Each recipe adds Padding8, Padding8, the item and Padding8, plus a Divider
                    // unless it is the last recipe. With 3 recipes, indices 0 and 1 get a divider
                    // and index 2 does not, so the last item is followed directly by the footer's
                    // Padding16 and Divider.
                    resp.recipes.forEachIndexed { index, prescription ->
                        val date = try {
                            DateFormatter.formatDateTime(DateTime(prescription.date))
                        } catch (e: Exception) {
                            ""
                        }
                        // Here the separator is " - M.N: ", so name N and license 1234 give "N -
                        // M.N: 1234", unlike the ". M.N: " form used on the detail card.
                        val prescriberName = "${prescription.prescriber?.name} - M.N: ${prescription.prescriber?.license}"
                        contents.add(Padding8)
                        contents.add(Padding8)
                        contents.add(ItemRowDouble(title = date, subtitle = prescriberName, model =
                        prescription))
                        contents.add(Padding8)
                        if (index != (resp.recipes.size - 1)) {
                            contents.add(Divider)
                        }
                    }
                }

                contents.add(Padding16)
                contents.add(Divider)

                contents.add(Source(
                    title = resourcesProvider.getString(R.string.medical_prescriptions_source_title),
                    source = resourcesProvider.getString(R.string.medical_prescriptions_source)
                ))

                return Resource.success(listOf(CredentialRow.Card(resp, contents)))

            }
            is Resource.Error -> {
                return Resource.error(value.httpCode, value.exception)
            }
        }
    }
}
