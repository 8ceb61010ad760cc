/*
 * Offers cancel, detail and list calls for turns. Each one wraps a single remote data source call
 * in NetworkCoroutineMechanism and runs it with execute, so callers suspend until that wrapped
 * call completes.
 */
package com.soltario.mobile.arch.features.turns.repository

import com.soltario.mobile.arch.app.thread.NetworkCoroutineMechanism
import com.soltario.mobile.arch.features.turns.repository.remote.TurnsRemoteDataSource
import org.koin.core.annotation.Singleton

@Singleton
class TurnsRepository(
    private val remoteDataSource: TurnsRemoteDataSource
) {

    suspend fun cancelTurn(turnCode: String) = NetworkCoroutineMechanism {
        remoteDataSource.cancelTurn(turnCode)
    }.execute()

    suspend fun turnDetails(turnId: Int) = NetworkCoroutineMechanism {
        remoteDataSource.turnDetails(turnId)
    }.execute()

    suspend fun turns() = NetworkCoroutineMechanism {
        remoteDataSource.turns()
    }.execute()

}
