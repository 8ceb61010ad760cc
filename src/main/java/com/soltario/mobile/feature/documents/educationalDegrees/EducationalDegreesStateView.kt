/*
 * Models the three screen states: loading, success carrying the rows for the adapter, and error
 * carrying an exception to report.
 */
package com.soltario.mobile.feature.documents.educationalDegrees

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class EducationalDegreesStateView {
    data object Loading : EducationalDegreesStateView()

    class Success(val data: List<CredentialRow>) : EducationalDegreesStateView()

    class Error(val exception: Exception) : EducationalDegreesStateView()
}
