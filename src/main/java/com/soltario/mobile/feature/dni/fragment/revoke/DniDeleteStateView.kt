/*
 * Models the revoke request's UI states: idle, loading, success, or an error carrying its
 * exception and HTTP code.
 */
package com.soltario.mobile.feature.dni.fragment.revoke

sealed class DniDeleteStateView {
        data object Idle : DniDeleteStateView()
        data object Loading : DniDeleteStateView()
        data object Success : DniDeleteStateView()
        data class Error(val exception: Exception, val httpCode: Int) : DniDeleteStateView()
    }
