/*
 * Models the states of authorizing a driver: idle, loading, authorized, or an error carrying the
 * HTTP code and exception.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

sealed class AuthorizeToDriveStateView {
    object AuthorizedDriver : AuthorizeToDriveStateView()
    object Idle : AuthorizeToDriveStateView()
    object Loading : AuthorizeToDriveStateView()
    data class Error(val httpCode: Int, val exception: Exception) : AuthorizeToDriveStateView()
}
