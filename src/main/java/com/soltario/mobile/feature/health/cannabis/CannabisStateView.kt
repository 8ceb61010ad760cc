/*
 * The three screen states the view model publishes: loading, loaded rows, or load failure carrying
 * its exception.
 */
package com.soltario.mobile.feature.health.cannabis

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class CannabisStateView {
    object Loading : CannabisStateView()
    class Success(val data: List<CredentialRow>) : CannabisStateView()
    class Error(val exception: Exception) : CannabisStateView()
}
