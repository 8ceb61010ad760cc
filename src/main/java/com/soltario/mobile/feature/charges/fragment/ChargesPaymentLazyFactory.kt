/*
 * Builds on demand the two objects ChargesPaymentFragment needs: the list adapter, whose row taps
 * can open a link, and the view model parameters taken from the fragment's arguments.
 */
package com.soltario.mobile.feature.charges.fragment

import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import org.koin.core.parameter.parametersOf

/**
 * Any kind other than 0 yields the parameters. If the arguments are absent, those parameters are a
 * null charge and false.
 */
class ChargesPaymentLazyFactory(private val fragment: ChargesPaymentFragment, private val kind: Int) : Function0<Any> {

    // kind 0 builds the list adapter, any other kind supplies the view model parameters
    override fun invoke(): Any =
        when (kind) {
            // Only a Card row whose model is a ChargeInformation reacts to a tap, by opening that
            // charge's url. Every other row or model type is ignored.
            0 ->
                CredentialsAdapter(fragment.requireContext(), isCompact = false, action = {
                    when (val data = it.first) {
                        is CredentialRow.Card -> {
                            (data.model as? ChargeInformation)
                                ?.run { IntentUtils.openUrl(fragment.requireContext(), url) }
                        }
                        else -> Unit
                    }
                })
            else -> parametersOf(fragment.arguments?.getParcelable<ChargeCredential>("chargePayments"),
                fragment.arguments?.getBoolean("isLastPayment") ?: false)
        }
}
