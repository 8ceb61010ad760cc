/*
 * Activation UI states: Idle, Loading, Success, or Error holding the exception and an integer
 * code.
 */
package com.soltario.mobile.feature.dni.fragment.activation

sealed class DniActivationStateView {
  data object Loading : DniActivationStateView()

  data object Success : DniActivationStateView()

  class Error(val exception: Exception, val errorCode: Int) : DniActivationStateView()

  data object Idle : DniActivationStateView()
}
