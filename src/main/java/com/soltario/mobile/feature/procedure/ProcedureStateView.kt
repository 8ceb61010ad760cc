package com.soltario.mobile.feature.procedure

/**
 * There are exactly three UI states, so a when over them needs no else branch.
 */
sealed class ProcedureStateView{
    object Loading : ProcedureStateView()
    class Success(val credentials: List<*>) : ProcedureStateView()
    class Error(val exception: Exception) : ProcedureStateView()

}
