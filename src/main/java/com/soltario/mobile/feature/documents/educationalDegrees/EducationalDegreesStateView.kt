package com.soltario.mobile.feature.documents.educationalDegrees

/**
 * Internal sealed states, so the fragment's when over them stays exhaustive.
 */
internal sealed class EducationalDegreesStateView {
    data object Loading : EducationalDegreesStateView()

    /**
     * Items are untyped; the adapter decides how each one renders.
     */
    class Success(val data: List<Any>) : EducationalDegreesStateView()

    class Error(val exception: Exception) : EducationalDegreesStateView()
}
