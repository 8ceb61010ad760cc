package com.soltario.mobile.feature.charges

import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential

/**
 * Error carries no detail, so the screen cannot tell failures apart.
 */
sealed class ChargesStateView {
    object Loading : ChargesStateView()
    class Error : ChargesStateView()
    class Success(val credentials: List<ChargeCredential>) : ChargesStateView()
}
