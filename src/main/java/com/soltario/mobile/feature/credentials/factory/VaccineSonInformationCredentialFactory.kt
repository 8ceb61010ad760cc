/*
 * Builds the single card shown for a child's vaccination information from a loaded
 * VaccinesSonInformationCredential, or forwards a load error unchanged. The card reuses the two
 * description strings of the adult vaccination card, while its header title and button label use
 * the son_ resources. No section title row is added before it. The response is only attached as
 * the card's model, and all visible text comes from resources.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesSonInformationCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory

class VaccineSonInformationCredentialFactory(

    private val resourcesProvider: ResourcesProvider

) : CredentialFactory<VaccinesSonInformationCredential>() {

    fun buildVaccineSonRows(value: Resource<VaccinesSonInformationCredential>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {

            val response = value.data
            // On success the result list always holds exactly one row, this card.
            val rows = buildList {
                add(
                    CredentialRow.Card(
                        model = response,
                        content = buildList {
                            // showDivider is set on the header, so the divider under the title is
                            // part of the header entry and not a separate content item.
                            add(
                                CredentialRowContent.Header(
                                    iconRes = R.drawable.ic_vaccine,
                                    iconColor = R.color.primaryColor,
                                    titleRes = R.string.son_vaccines_calendar,
                                    showDivider = true
                                )
                            )
                            add(CredentialRowContent.Padding16)
                            add(
                                CredentialRowContent.Body(
                                    resourcesProvider.getString(R.string.my_vaccinations_description_1)
                                )
                            )
                            add(CredentialRowContent.Padding8)
                            add(
                                CredentialRowContent.Body(
                                    resourcesProvider.getString(R.string.my_vaccinations_description_2)
                                )
                            )
                            add(CredentialRowContent.Padding16)
                            // The secondary button is the last visible entry of the card, placed
                            // between two Padding16 entries.
                            add(CredentialRowContent.SecondaryButton(R.string.son_vaccinations_see))
                            add(CredentialRowContent.Padding16)
                        }
                    )
                )
            }
            Resource.success(rows)
        }

        is Resource.Error -> {
            // The failure is rewrapped with the same httpCode and exception, so the caller's Error
            // handling still sees the source failure.
            Resource.error(value.httpCode, value.exception)
        }

    }
}
