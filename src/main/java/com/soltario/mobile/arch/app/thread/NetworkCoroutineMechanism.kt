package com.soltario.mobile.arch.app.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 *
 *  la clase se encarga de ejecutar llamadas con coroutinas, por eso siempre requerira una funcion suspendida
 *  desde la cual lanzar la ejecucion, que corre en el dispatcher de IO.
 *
 * */
class NetworkCoroutineMechanism<M>(
    val networkCall: suspend () -> M,
) {
    /**
     * The caller suspends until the call ends; exceptions from networkCall reach the caller.
     */
    suspend fun execute(): M {
        return withContext(Dispatchers.IO) {
            networkCall()
        }
    }
}
