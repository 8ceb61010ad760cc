/*
 * Screen states for a son's vaccine list: Loading, the loaded credential rows, or an error
 * carrying its exception.
 */
package com.soltario.mobile.feature.sons.fragment.vaccines

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class SonVaccinesStateView{
    class Vaccines(val vaccines: List<CredentialRow>) : SonVaccinesStateView()
    class Error(val exception: Exception) : SonVaccinesStateView()
    object Loading : SonVaccinesStateView()
}
