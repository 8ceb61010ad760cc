/*
 * Screen states for loading the turns list; Success holds rows, Error the cause.
 */
package com.soltario.mobile.feature.turns

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class TurnsStateView {
    object Loading : TurnsStateView()
    data class Success(val turns: List<CredentialRow>) : TurnsStateView()
    data class Error(val exception: Exception) : TurnsStateView()
}
