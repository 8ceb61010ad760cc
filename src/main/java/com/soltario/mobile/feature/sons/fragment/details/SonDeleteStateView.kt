/*
 * Models each stage of unlinking a son, keeping the HTTP code and exception on failure.
 */
package com.soltario.mobile.feature.sons.fragment.details

sealed class SonDeleteStateView {
    object Idle : SonDeleteStateView()
    object Loading : SonDeleteStateView()
    object Success : SonDeleteStateView()
    data class Error(val httpCode: Int, val exception: Exception) : SonDeleteStateView()
}
