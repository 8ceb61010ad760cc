package com.soltario.mobile.feature.turns.fragment

import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import org.koin.core.parameter.parametersOf

/**
 * Lazy initializers of [TurnDetailFragment]: kind 0 gives the view model parameters,
 * any other kind builds the credentials adapter.
 */
class TurnDetailLazyProvider(
    val fragment: TurnDetailFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * Each call builds a new value, so callers that need one instance must cache the result
     * themselves, for example behind a lazy delegate.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Reads the navigation arguments at call time, so it must not run before the fragment
            // has its arguments.
            0 -> parametersOf(fragment.args.turn)
            else ->
                CredentialsAdapter(
                    fragment.requireContext(),
                    action = fragment::handleClick,
                )
        }
}
