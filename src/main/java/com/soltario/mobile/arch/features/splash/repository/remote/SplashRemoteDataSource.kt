/*
 * Fetches splash data from the backend: getSplashes runs SplashService's call through getResult
 * inherited from BaseDataSource and casts the outcome to Resource<SplashResponse>.
 */
package com.soltario.mobile.arch.features.splash.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.splash.domain.model.SplashResponse
import com.soltario.mobile.arch.features.splash.repository.services.SplashService
import org.koin.core.annotation.Factory

@Factory
class SplashRemoteDataSource(val service: SplashService) :
    BaseDataSource() {

    suspend fun getSplashes() = getResult { service.getSplashes() } as Resource<SplashResponse>
}
