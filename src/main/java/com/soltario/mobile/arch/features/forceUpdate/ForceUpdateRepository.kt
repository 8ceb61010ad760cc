/*
 * Runs the remote version check inside a NetworkCoroutineMechanism and starts it with execute().
 * Koin's @Single shares one repository instance.
 */
package com.soltario.mobile.arch.features.forceUpdate

import com.soltario.mobile.arch.app.thread.NetworkCoroutineMechanism
import com.soltario.mobile.arch.features.forceUpdate.repository.ForceUpdateRemoteDataSource
import org.koin.core.annotation.Single

@Single
class ForceUpdateRepository (
    private val forceUpdateRemoteDataSource: ForceUpdateRemoteDataSource
) {
    suspend fun checkVersion() = NetworkCoroutineMechanism {
        forceUpdateRemoteDataSource.checkVersionApp()
    }.execute()

}
