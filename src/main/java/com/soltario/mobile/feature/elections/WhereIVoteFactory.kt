package com.soltario.mobile.feature.elections

import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import org.koin.core.parameter.parametersOf

// Selector 0 yields the view model's Koin parameters; any other value yields the list adapter.
class WhereIVoteFactory(
    private val fragment: WhereIVoteFragment,
    private val selector: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (selector) {
            // The parameters carry the fragment's navigation argument, which the view model
            // receives as its injected votingInfo.
            0 -> parametersOf(fragment.args.votingInfo)
            else -> CredentialsAdapter(
                fragment.requireContext(),
                true,
                action = fragment::handleClick,
            )
        }

}
