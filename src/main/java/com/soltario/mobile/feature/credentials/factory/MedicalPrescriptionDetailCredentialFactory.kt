/*
 * Builds the detail card for one prescription by combining a bundle response, which holds typed
 * entries, with the MedicalPrescription the caller passes in. The medication name and the
 * prescriber's specialty come from the bundle's MedicationRequest and Practitioner entries. The
 * prescriber name, license and date come from the MedicalPrescription argument. Rows whose data is
 * missing are skipped rather than shown empty, except the prescriber line, which is always added.
 * A failed load is returned as an error with the same HTTP code and exception.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionDetailBundleResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Header
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Title
import org.joda.time.DateTime
import org.koin.core.annotation.Factory

@Factory
class MedicalPrescriptionDetailCredentialFactory(
    private val resourcesProvider: ResourcesProvider
): CredentialFactory<PrescriptionDetailBundleResponse>() {

    fun buildDetailRows(model: Resource<PrescriptionDetailBundleResponse>,
                        medicalPrescription: MedicalPrescription): Resource<List<CredentialRow>> {
        when (model) {
            is Resource.Success -> {
                val resp = model.data as PrescriptionDetailBundleResponse
                val contents = mutableListOf<CredentialRowContent>()
                val title = resourcesProvider.getString(R.string.medical_prescriptions_title)

                contents.add(
                    Header(
                    iconRes = R.drawable.ic_medical_prescription,
                    title = title,
                        showDivider = true
                ))

                contents.add(Padding16)

                // Yields null when the entry list is null or no entry is a MedicationRequest.
                val medicationEntry = resp.entry?.firstOrNull { it.resource?.resourceType == "MedicationRequest"}
                // The name is the display text of the first coding of the medication's codeable
                // concept. Any null step or empty list along the chain gives null.
                val medicationName = medicationEntry?.resource?.medicationCodeableConcept?.coding?.firstOrNull()?.display
                // The title is added whenever a MedicationRequest entry exists, even without a
                // name. In that case it shows an empty string.
                if (medicationEntry != null) {
                    contents.add(Title(text = medicationName ?: ""))
                }

                // Specialty follows the first Practitioner entry to its first qualification's
                // first coding. If any link is null or any list is empty, neither the specialty
                // row nor its spacer is added.
                val specialtyName = resp.entry?.firstOrNull { it.resource?.resourceType == "Practitioner"}?.resource?.qualification?.firstOrNull()?.code?.coding?.firstOrNull()?.display
                specialtyName?.let {
                    contents.add(Padding8)
                    contents.add(Column(title = R.string.prescription_detail_specialty, description = it))
                }

                contents.add(Padding8)
                // Joins name and license into one line. A prescriber with name N and license 1234
                // gives "N. M.N: 1234".
                val prescriberName = "${medicalPrescription.prescriber?.name}" +
                    ". M.N: ${medicalPrescription.prescriber?.license}"
                contents.add(Column(title = R.string.prescription_detail_professional, description = prescriberName))

                // Any exception from parsing or formatting the date becomes an empty string. The
                // blank check below then drops both the date row and its spacer.
                val date = try {
                    DateFormatter.formatDateTime(DateTime(medicalPrescription.date))
                } catch (e: Exception) {
                    ""
                }
                if (!date.isNullOrBlank()) {
                    contents.add(Padding8)
                    contents.add(Column(title = R.string.prescription_detail_date, description = date))
                }

                contents.add(Padding16)
                contents.add(Divider)

                contents.add(Source(
                    title = resourcesProvider.getString(R.string.medical_prescriptions_source_title),
                    source = resourcesProvider.getString(R.string.medical_prescriptions_source)
                ))

                // The card is tied to the bundle response, not to the MedicalPrescription
                // argument.
                return Resource.success(listOf(CredentialRow.Card(resp, contents)))

            }
            is Resource.Error -> {
                return Resource.error(model.httpCode, model.exception)
            }
        }
    }
}
