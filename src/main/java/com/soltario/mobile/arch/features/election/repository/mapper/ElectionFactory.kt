/*
 * Turns a resource holding padron credentials into a resource holding one home-screen item. Errors
 * are recorded in crash analytics and passed on with their HTTP code.
 */
package com.soltario.mobile.arch.features.election.repository.mapper

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.feature.home.adapter.HomeItems
import org.koin.core.annotation.Factory

@Factory
class ElectionFactory(
    private val crashAnalyticsManager: CrashAnalyticsManager
) : Mapper<List<PadronCredential>, HomeItems>() {

    override fun mapResource(value: Resource<List<PadronCredential>>): Resource<HomeItems> = when (value) {
        is Resource.Success -> {
            // Every credential is wrapped, but only the first becomes the result, so the list must
            // hold at least one credential.
            val votingInfo: HomeItems = value.data.map { HomeItems.VotingInfo(it) }.first()
            Resource.success(votingInfo)
        }
        is Resource.Error -> {
            // The exception is recorded before being rewrapped, so callers still get the same
            // httpCode and exception.
            crashAnalyticsManager.recordException(value.exception)
            Resource.error(httpCode = value.httpCode, exception = value.exception)
        }
    }
}
