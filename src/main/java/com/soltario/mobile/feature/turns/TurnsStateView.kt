package com.soltario.mobile.feature.turns

/**
 * States of the turns list load; Loading is also the initial state.
 */
sealed class TurnsStateView {
    object Loading : TurnsStateView()
    data class Success<Model : Any>(val turns: List<Model>) : TurnsStateView()
    data class Error(val exception: Exception) : TurnsStateView()
}
