/*
 * The three UI states of the prescriptions screen: Loading with no data, Error carrying the
 * exception, and Success carrying the rows to display.
 */
package com.soltario.mobile.feature.health.precription

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class MedicalPrescriptionsCredentialsStateView {
    object Loading : MedicalPrescriptionsCredentialsStateView()
    class Error(val exception: Exception) : MedicalPrescriptionsCredentialsStateView()
    class Success(val data: List<CredentialRow>) : MedicalPrescriptionsCredentialsStateView()
}
