/*
 * Models the procedure screen's three states: loading, loaded credential rows, or a failure
 * carrying its exception.
 */
package com.soltario.mobile.feature.procedure

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class ProcedureStateView{
    object Loading : ProcedureStateView()
    class Success(val credentials: List<CredentialRow>) : ProcedureStateView()
    class Error(val exception: Exception) : ProcedureStateView()

}
