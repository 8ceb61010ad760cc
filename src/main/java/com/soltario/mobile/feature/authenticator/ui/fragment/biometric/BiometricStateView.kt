/*
 * UI states of biometric enabling: Idle before anything runs, Success, or Error carrying the
 * exception.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

sealed class BiometricStateView {
    object Idle : BiometricStateView()
    class Error(val exception: Exception) : BiometricStateView()
    class Success : BiometricStateView()
}
