/*
 * Lists the three states of the detail screen: loading, a list of credential rows, or a failure
 * carrying its exception.
 */
package com.soltario.mobile.feature.dni.fragment.details

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class DniDetailStateView {
    object Loading : DniDetailStateView() // Cargando
    data class Success(val data: List<CredentialRow>) : DniDetailStateView() // Éxito
    data class Error(val exception: Exception) : DniDetailStateView()  // Error

}
