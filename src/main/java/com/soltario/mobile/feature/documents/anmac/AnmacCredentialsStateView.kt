package com.soltario.mobile.feature.documents.anmac

/**
 * Load states for the credentials screen. Success carries untyped rows for the adapter.
 */
sealed class AnmacCredentialsStateView {
    class Success(val data: List<Any>) : AnmacCredentialsStateView()
    class Error(val exception: Exception) : AnmacCredentialsStateView()
    object Loading : AnmacCredentialsStateView()
}
