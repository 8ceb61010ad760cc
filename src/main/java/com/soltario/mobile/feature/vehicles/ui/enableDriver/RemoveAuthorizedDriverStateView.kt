/*
 * Models the states of removing an authorized driver: idle, loading, removed, or an error with
 * HTTP code and exception.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

sealed class RemoveAuthorizedDriverStateView {
    object AuthorizedDriverRemoved : RemoveAuthorizedDriverStateView()
    object Idle : RemoveAuthorizedDriverStateView()
    object Loading : RemoveAuthorizedDriverStateView()
    data class Error(val httpCode: Int, val exception: Exception) : RemoveAuthorizedDriverStateView()
}
