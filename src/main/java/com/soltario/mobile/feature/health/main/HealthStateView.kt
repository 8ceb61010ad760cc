/*
 * Models the three states of the health screen: loading, a list of credential rows, or a failure
 * holding its exception.
 */
package com.soltario.mobile.feature.health.main

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class HealthStateView {

    object Loading : HealthStateView()
    class Health(val credentials: List<CredentialRow>) : HealthStateView()
    class Error(val exception: Exception) : HealthStateView()
}
