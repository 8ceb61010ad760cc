/*
 * Models the vaccines screen as a list of credential rows, loading, or an error with its exception
 * and HTTP code.
 */
package com.soltario.mobile.feature.health.vaccines

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class VaccinesStateView {
    data class Vaccines(val vaccines: List<CredentialRow>) : VaccinesStateView()
    object Loading : VaccinesStateView()
    data class Error(val exception: Exception, val httpCode: Int) : VaccinesStateView()
}
