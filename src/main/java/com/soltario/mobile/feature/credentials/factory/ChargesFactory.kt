/*
 * Assembles the charges overview list: a fixed update-data card, then one navigable Item per
 * charge programme, then a fixed help card. The first card's model is a ChargeInformation with the
 * built form URL and true, the help card's one with an external URL and internal false, and each
 * programme Item carries its ChargeCredential as model. Both fixed cards are added whatever state
 * the input is in.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.BuildConfig
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Body
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.Padding16
import com.soltario.mobile.feature.credentials.model.CredentialRowContent.PrimaryButton
import com.soltario.mobile.feature.credentials.model.Header
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers
import unnamed.ChargesResponse

@Factory
class ChargesFactory(private val resourcesProvider: ResourcesProvider) :
    CredentialFactory<ChargesResponse>() {

    /**
     * An Error input is not passed through: the result is always a Success, holding just the two
     * fixed cards when the charges failed to load.
     */
    fun map(value: Resource<ChargesResponse>): Resource<List<CredentialRow>> {
        // The form URL is built from the third configured host, so BuildConfig.DOMAINS must hold at
        // least three entries.
        val url = BuildHelpers.concatThree(
            "https://",
            BuildConfig.DOMAINS[2], "/crear-formulario"
        )
        // items is filled in display order, so the sequence of add calls below fixes the order of
        // the cards.
        val items = mutableListOf<CredentialRow>()
        val updateData = ChargeInformation(
            url,
            true
        )
        items.add(
            CredentialRow.Card(
                model = updateData,
                content = mutableListOf<CredentialRowContent>().apply {
                    add(
                        CredentialRowContent.Header(
                            titleRes = R.string.my_charges_section_update_data_pas
                        )
                    )
                    add(
                        Body(
                            resourcesProvider.getString(
                                R.string.my_charges_section_update_data_pas_description
                            )
                        )
                    )
                    add(Padding16)
                    add(
                        PrimaryButton(
                            textRes = R.string.my_charges_section_enhance_work_action
                        )
                    )
                    add(Padding16)
                }
            )
        )

        // Each programme becomes an Item with an empty content list, so its header is all it
        // shows: programa run through capitalizeWords, icon 0, and the arrow and navigation flags
        // set.
        if (value is Resource.Success) {
            value.data.results.forEach { value: ChargeCredential ->

                items.add(
                    CredentialRow.Item(
                        model = value,
                        header = Header(
                            icon = 0,
                            title = value.programa.capitalizeWords(),
                            iconColor = R.color.primaryColor,
                            arrow = true,
                            navigation = true

                        ),
                        content = mutableListOf<CredentialRowContent>()
                    )
                )
            }
        }

        // This help card always points at the general contact page, with no per-programme phone
        // branch as on the no-payments screen.
        items.add(
            CredentialRow.Card(
                model = ChargeInformation(
                    url = "https://www.argentina.gob.ar/desarrollosocial/denuncias",
                    internal = false
                ),
                content = mutableListOf<CredentialRowContent>().apply {
                    add(
                        CredentialRowContent.Header(
                            titleRes = R.string.my_charges_section_help_title
                        )
                    )
                    add(
                        Body(
                            resourcesProvider.getString(
                                R.string.my_charges_section_help_description
                            )
                        )
                    )
                    add(Padding16)
                    add(
                        PrimaryButton(
                            textRes = R.string.contact_us
                        )
                    )
                    add(Padding16)
                }
            )
        )
        // The list is returned as built, with no sorting or filtering of the programmes.
        return Resource.success(items)
    }
}
