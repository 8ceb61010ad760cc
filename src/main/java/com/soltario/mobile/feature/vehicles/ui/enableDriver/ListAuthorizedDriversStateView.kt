/*
 * Models the states of loading the authorized-driver list, from idle and loading to the loaded
 * credential rows or an error with HTTP code and exception.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class ListAuthorizedDriversStateView {
    object Idle : ListAuthorizedDriversStateView()
    object Loading : ListAuthorizedDriversStateView()
    class ListAuthorizedDrivers(val drivers: List<CredentialRow>) : ListAuthorizedDriversStateView()
    data class Error(val httpCode: Int, val exception: Exception) : ListAuthorizedDriversStateView()
}
