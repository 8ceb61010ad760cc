package com.soltario.mobile.feature.dni.fragment.revoke

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltario.mobile.R

/**
 * Private constructor: only the companion factory is used; the action to the identity validation
 * carries no arguments.
 */
class DniRevokeFragmentDirections private constructor() {
    companion object {
        fun toDniValidation(): NavDirections = ActionOnlyNavDirections(R.id.toDniValidation)
    }
}
