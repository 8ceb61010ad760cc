/*
 * Maps the COVID-19 vaccine resource into the health credentials list: a Title row followed by one
 * certificate Item whose model is vaccineCredentail. The item's content runs from an optional QR
 * block, through the dose count and the view and download buttons, to a source section between two
 * dividers and a contact row. Rows are built only on Success; an Error is rewrapped with its
 * httpCode and exception and no rows.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.CovidVaccineResponse
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRow.Title
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Column
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Divider
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.InformationContact
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding8
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.SecondaryButton
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Source
import com.soltario.mobile.feature.credentials.model.Header
import credentials.CredentialRowFactory
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class Covid19CredentialFactory(private val resourcesProvider: ResourcesProvider) : CredentialFactory<CovidVaccineResponse>() {

    fun map(value: Resource<CovidVaccineResponse>): Resource<List<CredentialRow>> {
        // On Success the list always holds exactly two rows, the Title then the Item.
        val rows = if (value is Resource.Success) {
            val data = value.data
            val items = arrayListOf<CredentialRow>()
            items.add(
                Title(resourcesProvider.getString(R.string.health_my_credentials))
            )
            items.add(
                CredentialRow.Item(
                    model = data.vaccineCredentail,
                    header = Header(
                        icon = R.drawable.ic_covid_19,
                        iconColor = R.color.primaryColor,
                        titleRes = R.string.covid19_certificate
                    ),
                    content = mutableListOf<CredentialRowContent>().apply {
                        // With no validatorQrImg the QR block is skipped and the card opens with
                        // the dose column; otherwise the row is stamped with the response's
                        // lastUpdate.
                        data.vaccineCredentail.validatorQrImg?.let { url ->
                            CredentialRowFactory.appendQrRow(LocalDateTime(data.lastUpdate), url, this)
                        }
                        // The dose count is the size of applications, so three entries show "3"
                        // and an empty list shows "0".
                        add( Column(
                            title = R.string.covid19_certificate_dose,
                            description = "${data.vaccineCredentail.applications.size}"
                        ))
                        add(Padding16)
                        add(
                            PrimaryButton(
                                textRes = R.string.see_certificate
                            )
                        )
                        add(
                            SecondaryButton(
                                textRes = R.string.download_certificate
                            )
                        )
                        add(Padding16)
                        // Dividers on both sides set the source block apart from the buttons above
                        // and the contact row below.
                        add(Divider)
                        add(
                            Source(
                                title = resourcesProvider.getString(R.string.covid19_certificate_source),
                                source = resourcesProvider.getString(R.string.ministry_of_health)
                            )
                        )
                        add(Divider)
                        add(Padding16)
                        add(
                            InformationContact(
                                text = resourcesProvider.getString(R.string.covid19_certificate_contact),
                                textColor = R.color.primaryColor,
                                iconColor = R.color.primaryColor
                            )
                        )
                        add(Padding8)
                    }
                )
            )
            items
        } else emptyList()
        return when (value) {
            is Resource.Success -> Resource.success(rows)
            is Resource.Error -> Resource.error(value.httpCode, value.exception)
        }
    }
}
