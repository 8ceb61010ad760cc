/*
 * Builds an OnboardingLoader from the settings the SDK instance holds after app setup and opens
 * two operations through it on the test backend. The calls run synchronously through execute, so
 * no looper pumping is needed, and body()!! fails the test on an empty response. The second id
 * being one more than the first shows the server numbers operations in sequence.
 */
package com.drareza.vuonboardingsdk

import com.drareza.vuonboardingsdk.service.VUOnboardingSDK
import com.drareza.vuonboardingsdk.service.api.OnboardingLoader
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import stubs.server.TestBackend

/**
 * The onboarding SDK's loader, set up by the app, opening operations on the stub onboarding server.
 */
@RunWith(AppTestRunner::class)
class OnboardingOperationTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Stops the Koin context the app started, so the next test can start its own.
        stopKoin()
    }

    @Test
    fun aNewOperationReadsTheIdsTheServerOpened() {
        val sdk = VUOnboardingSDK.getInstance()
        val loader = OnboardingLoader(sdk.instanceServiceURL, sdk.instanceServiceAPIKEY, sdk.instanceServiceArgs, sdk.instanceOnboardingPin)
        val first = loader.onboardingNewOperation(OperationNewBody(), sdk.instanceServiceUrlArgs).execute().body()!!
        val second = loader.onboardingNewOperation(OperationNewBody(), sdk.instanceServiceUrlArgs).execute().body()!!
        assertEquals(901, first.code)
        assertEquals(first.operationId.toInt() + 1, second.operationId.toInt())
        assertNotNull(second.operationGuid)
    }
}
