/*
 * Supplies the phone list from the local data source, with the lookup wrapped in
 * NetworkCoroutineMechanism and its result produced by execute.
 */
package com.soltario.mobile.arch.features.phone

import com.soltario.mobile.arch.app.thread.NetworkCoroutineMechanism
import com.soltario.mobile.arch.features.phone.repository.PhonesLocalDataSource
import org.koin.core.annotation.Factory

@Factory
class PhonesRepository(
    private val phonesLocalDataSource: PhonesLocalDataSource,
) {
    suspend fun getPhones() = NetworkCoroutineMechanism {
        phonesLocalDataSource.getPhones()
    }.execute()
}
