/*
 * Models the three states of the prescription detail screen: loading, a loaded list of credential
 * rows, or a failure carrying its exception.
 */
package com.soltario.mobile.feature.health.precription.details

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class MedicalPrescriptionDetailStateView {
    object Loading : MedicalPrescriptionDetailStateView()
    data class Success(val data: List<CredentialRow>) : MedicalPrescriptionDetailStateView()
    data class Error(val exception: Exception) : MedicalPrescriptionDetailStateView()
}
