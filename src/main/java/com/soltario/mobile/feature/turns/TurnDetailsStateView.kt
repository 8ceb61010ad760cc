package com.soltario.mobile.feature.turns

import com.soltario.mobile.feature.credentials.model.CredentialRow

/**
 * States of a details load; Success carries the loaded rows.
 */
sealed class TurnDetailsStateView {
    object Loading : TurnDetailsStateView()
    class Success(val turnDetails: List<CredentialRow>) : TurnDetailsStateView()
    class Error(val exception: Exception) : TurnDetailsStateView()
}
