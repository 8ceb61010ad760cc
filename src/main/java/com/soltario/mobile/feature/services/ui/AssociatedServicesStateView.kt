/*
 * Models one association request: idle before it starts, loading while it runs, then success with
 * its results or an error.
 */
package com.soltario.mobile.feature.services.ui

/**
 * @description Services Fragment state view
 *
 */
sealed class AssociatedServicesStateView {
    object Idle : AssociatedServicesStateView()
    object Loading : AssociatedServicesStateView()
    data class Success(val servicesAssociated: List<Any>) : AssociatedServicesStateView()
    data class Error(val exception: Exception) : AssociatedServicesStateView()
}
