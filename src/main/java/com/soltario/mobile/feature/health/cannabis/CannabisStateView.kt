package com.soltario.mobile.feature.health.cannabis

import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential

/**
 * Loading is the initial state until credentials return.
 */
sealed class CannabisStateView {
    object Loading : CannabisStateView()
    class Success(val data: List<CannabisCredential>) : CannabisStateView()
    class Error(val exception: Exception) : CannabisStateView()
}
