/*
 * Lifecycle states of a turn cancel request, starting from Idle.
 */
package com.soltario.mobile.feature.turns

sealed class TurnCancelStateView {
    object Idle : TurnCancelStateView()
    object Loading : TurnCancelStateView()
    object Success : TurnCancelStateView()
    class Error : TurnCancelStateView()
}
