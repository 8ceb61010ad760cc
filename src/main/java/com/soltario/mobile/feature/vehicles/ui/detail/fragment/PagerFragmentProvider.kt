package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter

/**
 * Calls yield an untyped Any, so each caller must cast according to the kind it passed in.
 */
class PagerFragmentProvider(
    private val fragment: PagerFragment,
    private val kind: Int
) : () -> Any {

    // Kind 0 supplies the parent fragment, any other kind supplies the credentials adapter
    override fun invoke(): Any = when (kind) {
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        0 -> fragment.requireParentFragment()
        else -> CredentialsAdapter(
            fragment.requireContext(),
            true,
            action = PagerAdapterCallback(fragment)
        )
    }
}
