/*
 * Three states of the service-association check: loading, success with a list and HTTP code, or
 * error with an exception and HTTP code.
 */
package com.soltario.mobile.feature.services.ui.checkServices

sealed class CheckAssociatedServicesStateView {
    object Loading : CheckAssociatedServicesStateView()
    data class Success(val associatedServices: List<*>, val httpCode: Int) : CheckAssociatedServicesStateView()
    data class Error(val exception: Exception, val httpCode: Int) : CheckAssociatedServicesStateView()
}
