package com.soltario.mobile.feature.vehicles.ui.enableDriver

sealed class ListAuthorizedDriversStateView {
    object Idle : ListAuthorizedDriversStateView()
    object Loading : ListAuthorizedDriversStateView()
    /**
     * Plain class rather than data class, so two instances holding equal lists are not equal.
     */
    class ListAuthorizedDrivers(val drivers: List<String>) : ListAuthorizedDriversStateView()
    data class Error(val httpCode: Int, val exception: Exception) : ListAuthorizedDriversStateView()
}
