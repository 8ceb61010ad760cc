/*
 * Turns a loaded COVID-19 vaccine response into the rows the credentials screen lists, or passes a
 * load failure on. Koin creates SonCovid19CredentialFactory per injection, and labels are read
 * through ResourcesProvider when the rows are built. buildCovidCredential makes one header plus an
 * ordered content list, and the order of the adds is the order of the rows. A success with no data
 * gives a success with an empty list, not an error.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.CovidVaccineResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.SecondaryButton
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class SonCovid19CredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<CovidVaccineResponse>() {

    /**
     * Each Resource case is mapped on its own. Success is rebuilt with UI rows. Error is rebuilt
     * with the same httpCode and exception, because the payload type changes from
     * CovidVaccineResponse to a list of rows.
     */
    fun buildCovidCredential(resultCovid: Resource<CovidVaccineResponse>): Resource<List<CredentialRow>> {
        val covidState: Resource<List<CredentialRow>> = when (resultCovid) {
            is Resource.Success -> {
                val covid19 = resultCovid.data
                val elements = if (covid19 != null) {
                    val vaccineCredentail = covid19.vaccineCredentail
                    val header = Header(
                        icon = R.drawable.ic_vaccine,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.son_covid19_certificate
                    )
                    val content = mutableListOf<CredentialRowContent>().apply {
                        // The QR row is optional. When validatorQrImg is null no QR rows are
                        // appended, and the list starts with the dose column. Otherwise
                        // appendQrRow adds them into this list, with lastUpdate wrapped in a Joda
                        // LocalDateTime.
                        covid19.vaccineCredentail.validatorQrImg?.let {
                            CredentialRowFactory.appendQrRow(LocalDateTime(covid19.lastUpdate), it, this)
                        }
                        // The dose count is the size of the applications list, so two recorded
                        // applications show "2" and an empty list shows "0".
                        add(
                            CredentialRowContent.Column(
                                title = R.string.covid19_certificate_dose,
                                description = covid19.vaccineCredentail.applications.size.toString()
                            )
                        )
                        add(Padding16)
                        add(PrimaryButton(R.string.see_certificate))
                        add(SecondaryButton(R.string.download_certificate))
                        add(Padding16)
                        add(Divider)
                        add(
                            CredentialRowContent.Source(
                                title = resourcesProvider.getString(R.string.covid19_certificate_source),
                                source = resourcesProvider.getString(R.string.ministry_of_health)
                            )
                        )
                        add(Divider)
                        add(Padding16)
                        add(
                            CredentialRowContent.InformationContact(
                                text = resourcesProvider.getString(R.string.covid19_certificate_contact),
                                textColor = R.color.primaryColor,
                                icon = R.color.primaryColor
                            )
                        )
                        add(CredentialRowContent.Padding8)
                    }.toList()

                    // The item carries only vaccineCredentail, not the whole response, along with
                    // the header and the finished read-only content list.
                    listOf(CredentialRow.Item(vaccineCredentail, header, content))
                } else {
                    emptyList<CredentialRow>()
                }

                Resource.success(elements)
            }
            is Resource.Error -> Resource.error(
                httpCode = resultCovid.httpCode,
                exception = resultCovid.exception
            )
        }

        return covidState
    }
}
