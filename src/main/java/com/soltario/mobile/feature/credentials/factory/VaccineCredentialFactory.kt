/*
 * Builds the rows for the vaccination information section from a loaded
 * VaccinesInformationCredential, or forwards a load error unchanged. A success gives exactly two
 * rows: a section title, then one card. The card's header, two description paragraphs and
 * secondary button all come from resources, and the response is only attached as the card's model.
 * Paddings are interleaved in add order, which is the order of the card content.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesInformationCredential
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.koin.core.annotation.Factory

@Factory
class VaccineCredentialFactory(
    private val resourcesProvider: ResourcesProvider
) : CredentialFactory<VaccinesInformationCredential>() {

    fun buildVaccineRows(value: Resource<VaccinesInformationCredential>): Resource<List<CredentialRow>> = when (value) {
        is Resource.Success -> {
            val response = value.data
            // buildList keeps insertion order, so the title row always comes before the card.
            val rows = buildList {
                add(
                    CredentialRow.Title(
                        resourcesProvider.getString(R.string.my_vaccinations_more_information_health)
                    )
                )
                // Nothing in the card content reads the response; only model ties the card to the
                // loaded data. Any success therefore produces the same visible card.
                add(
                    CredentialRow.Card(
                        model = response,
                        content = buildList {
                            add(
                                CredentialRowContent.Header(
                                    iconRes = R.drawable.ic_vaccine,
                                    iconColor = R.color.primaryColor,
                                    titleRes = R.string.vaccines_calendar,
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
                            // The button label is a resource id, not a fetched string, so the
                            // button row carries no text from the response.
                            add(CredentialRowContent.SecondaryButton(R.string.my_vaccinations_see))
                            add(CredentialRowContent.Padding16)
                        }
                    )
                )
            }
            Resource.success(rows)
        }
        is Resource.Error -> {
            // An Error result carries its httpCode and exception over to the row result without
            // building any rows.
            Resource.error(value.httpCode, value.exception)
        }
    }
}
