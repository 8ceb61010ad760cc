/*
 * Lists the states of adding a child: Idle, Loading, Success, or an Error that carries the HTTP
 * code and the exception.
 */
package com.soltario.mobile.feature.sons.fragment.add

sealed class SonAddStateView {
    object Idle : SonAddStateView()
    object Loading : SonAddStateView()
    object Success : SonAddStateView()
    data class Error(val httpCode: Int, val exception: Exception) : SonAddStateView()
}
