/*
 * Produces the single help card shown for a programme that has no payments, returned in an
 * ArrayList. Its model is a ChargeInformation holding the target URI with the second argument
 * false, and its content is a header, a description chosen by programme, one button and paddings.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import credentials.CredentialRowFactory
import org.koin.core.annotation.Factory
import unnamed.ChargesResponse

@Factory
class ChargesDetailsNoPaymentsFactory(private val resourcesProvider: ResourcesProvider) :
    CredentialFactory<ChargesResponse>() {

    /**
     * A programme with no payments shows only the help card: programa id "23" gets the phone line,
     * every other programme the web contact page, as on the payment details screen.
     */
    fun createHelpCard(programId: String): ArrayList<CredentialRow> {
        // The id is compared as an exact string, so "023" or " 23" take the general branch.
        val isAlimentarPrograma = programId == "23"
        // The phone string is read for both branches; in the phone branch it feeds both the tel:
        // URI and the button label.
        val phone = resourcesProvider.getString(R.string.my_charges_help_alimentar_phone)
        return arrayListOf(
            CredentialRow.Card(
                model = ChargeInformation(
                    url = if (isAlimentarPrograma) "tel:$phone" else "https://www.argentina.gob.ar/desarrollosocial/denuncias",
                    false,
                ),
                content = buildList<CredentialRowContent> {
                    add(CredentialRowContent.Header(titleRes = R.string.my_charges_section_help_title))
                    add(
                        CredentialRowContent.Body(
                            resourcesProvider.getString(
                                if (isAlimentarPrograma) R.string.my_charges_section_help_program_alimentar_description
                                else R.string.my_charges_section_help_description
                            )
                        )
                    )
                    add(CredentialRowContent.Padding16)
                    // The phone branch adds a PrimaryButton whose text is the number itself, while
                    // the other branch hands the contact_us label, two nulls and this list to
                    // appendPrimaryButton.
                    if (isAlimentarPrograma) add(CredentialRowContent.PrimaryButton(text = phone))
                    else CredentialRowFactory.appendPrimaryButton(R.string.contact_us, null, null, this)
                    add(CredentialRowContent.Padding16)
                }
            )
        )
    }
}
