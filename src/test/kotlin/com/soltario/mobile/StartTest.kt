package com.soltario.mobile

import android.app.Application
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.features.splash.domain.model.SplashResponse
import com.soltario.mobile.arch.features.splash.repository.remote.SplashRemoteDataSource
import com.soltario.mobile.arch.features.splash.repository.services.SplashService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class StartTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @Test
    fun tokenProvidersAnswerFromTheNativeLibrary() {
        val tokenProviders = TokenProviders()
        assertEquals("https://onboarding.service.example/", tokenProviders.serverGatewayUrl())
        assertEquals("RS256", tokenProviders.algorithmAuthentication())
    }

    @Test
    fun splashesComeFromTheGateway() = runBlocking {
        val service = Retrofit.Builder().baseUrl("https://api2.service.example/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(SplashService::class.java)
        val result = SplashRemoteDataSource(service).getSplashes()
        assertTrue(result.toString(), ((result as? Resource.Success)?.data as? SplashResponse)?.data?.isNotEmpty() == true)
    }
}
