/*
 * Models the three states the view model emits and the fragment renders: loading, a list of
 * credential rows, or a failure carrying its exception.
 */
package com.soltario.mobile.feature.documents.medical

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class MedicalLicensesCredentialsStateView {
    data object Loading : MedicalLicensesCredentialsStateView()
    class Success(val data: List<CredentialRow>) : MedicalLicensesCredentialsStateView()
    class Error(val exception: Exception) : MedicalLicensesCredentialsStateView()
}
