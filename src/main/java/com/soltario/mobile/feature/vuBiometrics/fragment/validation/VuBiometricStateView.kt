/*
 * Three states the validation screen reacts to: loading, success, and an error carrying its
 * exception.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.validation

sealed class VuBiometricStateView {
    object Loading : VuBiometricStateView()
    class Error(val exception: Exception) : VuBiometricStateView()
    class Success : VuBiometricStateView()
}
