package com.soltario.mobile.feature.dni.fragment.details

sealed class DniDetailStateView {
    /**
     * Initial state of the ViewModel, shown before the first load starts.
     */
    object Loading : DniDetailStateView() // Cargando
    data class Success(val data: List<Any>) : DniDetailStateView() // Éxito
    data class Error(val exception: Exception) : DniDetailStateView()  // Error

}
