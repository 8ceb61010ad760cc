/*
 * Each call runs its SonsServices request inside BaseDataSource's getResult, which wraps the
 * Retrofit response. addSon sends the dni inside a SonAddBody, while deleteSon passes it straight
 * to the service.
 */
package com.soltario.mobile.arch.features.sons.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.sons.domain.model.SonAddBody
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import org.koin.core.annotation.Factory

@Factory
class SonsRemoteDataSource(private val sonsServices: SonsServices) : BaseDataSource() {

    suspend fun addSon(dni: String) = getResult { sonsServices.sonAdd(SonAddBody(dni)) }

    suspend fun deleteSon(dni: String) = getResult { sonsServices.sonDelete(dni) }

    suspend fun fetchSons() = getResult { sonsServices.sons() }
}
