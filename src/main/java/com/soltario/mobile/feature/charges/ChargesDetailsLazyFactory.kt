package com.soltario.mobile.feature.charges

import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import org.koin.core.parameter.parametersOf

/**
 * Lazily supplies one of two values for ChargesDetailsNoPaymentsFragment, chosen by kind, so
 * callers must cast the result to the type that kind returns.
 */
class ChargesDetailsLazyFactory(private val fragment: ChargesDetailsNoPaymentsFragment, private val kind: Int) : Function0<Any> {

    // kind 0 supplies the view model parameters, any other kind builds the list adapter
    override fun invoke(): Any =
        when (kind) {
            // Reads navArgs when invoked, so it must not run before the fragment has its
            // arguments.
            0 -> parametersOf(fragment.navArgs.charges.programaId)
            else -> CredentialsAdapter(
                fragment.requireContext(),
                isCompact = false,
                action = ChargeRowClickHandler(fragment)
            )
        }
}
