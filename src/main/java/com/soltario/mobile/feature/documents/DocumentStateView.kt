package com.soltario.mobile.feature.documents

/**
 * UI state for the documents screen; starts as Loading until credentials arrive.
 */
sealed class DocumentStateView {
    class Success(val credentials: List<*>) : DocumentStateView()
    data class Error(val exception: Exception) : DocumentStateView()
    data object Loading : DocumentStateView()
}
