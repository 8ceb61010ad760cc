/*
 * Builds the payment-details rows once, during construction, and publishes them through a state
 * flow. The injected charge credential and the isLastPayment flag pick the layout. When the flag
 * is true, the screen gets a card for the first payment plus a help card. When it is false, it
 * gets a card for each payment after the first. Rows come from the factory held by the use case,
 * whose resourcesProvider also supplies the strings, and the state moves from Loading to Success
 * before construction ends.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.R
import credentials.CredentialRowFactory
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentUseCase
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

/**
 * Koin passes payments and isLastPayment as parameters at creation time, while the use case comes
 * from the dependency graph.
 */
@KoinViewModel
class ChargesPaymentDetailsViewModel(
    @InjectedParam payments: ChargeCredential,
    @InjectedParam isLastPayment: Boolean,
    chargesPaymentUseCase: ChargesPaymentUseCase,
) : BaseViewModel() {
    private val chargesDetailPaymentState: MutableStateFlow<ChargesPaymentStateView> =
        MutableStateFlow(ChargesPaymentStateView.Loading)
    /**
     * This is the same MutableStateFlow object as the private field, not a read-only view, and
     * init writes the result through this name.
     */
    val chargesDetailPaymentStateView = chargesDetailPaymentState

    init {
        val factory = chargesPaymentUseCase.chargesDetailFactory
        val listCredentialRow = mutableListOf<CredentialRow>()
        if (isLastPayment) {
            // first() throws NoSuchElementException on an empty payment list, so this branch needs
            // at least one payment.
            val firstPayment = payments.payments.first()
            listCredentialRow.add(
                factory.createPaymentCard(
                    chargeCredential = payments,
                    it = firstPayment,
                    isFirst = isLastPayment
                )
            )

            // Only an exact string match on programaId selects the phone help card, and any other
            // value gets the generic help card.
            val isAlimentarPrograma = payments.programaId == "23"

            if (isAlimentarPrograma) {
                // Prefixing tel: turns the phone string resource into a dial URI for the card
                // model, and the same string without the prefix becomes the button label below.
                val phoneNumber = "tel:" + factory.resourcesProvider.getString(R.string.my_charges_help_alimentar_phone)
                listCredentialRow.add(
                    CredentialRow.Card(
                        model = ChargeInformation(
                            url = phoneNumber,
                            false,
                        ),
                        content = buildList<CredentialRowContent> {
                            add(
                                CredentialRowContent.Header(
                                    titleRes = R.string.my_charges_section_help_title
                                )
                            )
                            add(CredentialRowContent.Body(factory.resourcesProvider.getString(R.string.my_charges_section_help_program_alimentar_description)))
                            add(CredentialRowContent.Padding16)
                            add(CredentialRowContent.PrimaryButton(text = factory.resourcesProvider.getString(R.string.my_charges_help_alimentar_phone)))
                            add(CredentialRowContent.Padding16)
                        }
                    )
                )
            } else {
                // The generic help card's model holds a fixed web address, and its button comes
                // from the shared row factory instead of being built inline.
                listCredentialRow.add(
                    CredentialRow.Card(
                        model = ChargeInformation(
                            url = "https://www.argentina.gob.ar/desarrollosocial/denuncias",
                            false,
                        ),
                        content = buildList<CredentialRowContent> {
                            add(
                                CredentialRowContent.Header(
                                    titleRes = R.string.my_charges_section_help_title
                                )
                            )
                            add(CredentialRowContent.Body(factory.resourcesProvider.getString(R.string.my_charges_section_help_description)))
                            add(CredentialRowContent.Padding16)
                            // Because this is the buildList receiver, the button rows are appended
                            // directly into the card content being built.
                            CredentialRowFactory.appendPrimaryButton(R.string.contact_us, null, null, this)
                            add(CredentialRowContent.Padding16)
                        }
                    )
                )
            }
        } else {
            // This skips the first payment, so three payments give two cards, and one payment
            // gives none, which leaves Success with an empty list; isFirst is false for every card
            // here.
            listCredentialRow.addAll(
                payments.payments.drop(1).map { payment ->
                    factory.createPaymentCard(
                        chargeCredential = payments,
                        it = payment,
                        isFirst = isLastPayment
                    )
                }
            )
        }

        // The value is set synchronously in init, so it is already Success by the time anyone can
        // collect from this instance.
        chargesDetailPaymentStateView.value = ChargesPaymentStateView.Success(listCredentialRow)
    }
}
