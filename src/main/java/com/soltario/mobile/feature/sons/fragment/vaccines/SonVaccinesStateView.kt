package com.soltario.mobile.feature.sons.fragment.vaccines

/**
 * Unlike the sons list state, Error here carries only the exception, with no HTTP code.
 */
sealed class SonVaccinesStateView{
    class Vaccines(val vaccines: List<Vaccine>) : SonVaccinesStateView()
    class Error(val exception: Exception) : SonVaccinesStateView()
    object Loading : SonVaccinesStateView()
}
