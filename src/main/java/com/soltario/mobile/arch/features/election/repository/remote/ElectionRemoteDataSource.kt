/*
 * Fetches the voting info by handing the Retrofit call to the inherited getResult, whose return
 * type becomes this method's result.
 */
package com.soltario.mobile.arch.features.election.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.election.repository.services.ElectionServices
import org.koin.core.annotation.Factory

@Factory
class ElectionRemoteDataSource(private val services: ElectionServices) : BaseDataSource() {

    suspend fun getVotingInfo() = getResult {
        services.getVotingInfo()
    }

}
