/*
 * Checks what the app does at start, with the back end started before each test and Koin stopped
 * after it, so the next test's application can start Koin again. One test reads values from the
 * native library. The others launch the launcher through AppDriver and inspect the Paper store or
 * the destination of the authentication navigation graph.
 */
package com.soltario.mobile

import android.content.Intent
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.features.splash.domain.model.SplashObject
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.landing.LandingActivity
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class StartTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LandingActivity::class.java.name)

    @Test
    fun tokenProvidersAnswerFromTheNativeLibrary() {
        val tokenProviders = TokenProviders()
        assertEquals("https://onboarding.service.example/", tokenProviders.serverGatewayUrl())
        assertEquals("RS256", tokenProviders.algorithmAuthentication())
    }

    @Test
    fun firstRunShowsTheSplashThenOnboarding() {
        val activity = AppDriver.launch(launcher())
        assertTrue(activity.javaClass.name, activity is AuthenticationActivity)
        // After the splash, the fetched news is stored in Paper under "splash_news".
        assertNotNull(Paper.book().read<Any>("splash_news"))
        assertEquals(R.id.onBoardingFragment, (activity as AuthenticationActivity).navController.currentDestination?.id)
    }

    @Test
    fun splashesSavedADayAgoAreFetchedAgain() {
        // A lastUpdate one day old is written in advance; a different lastUpdate after launch
        // shows the splashes were fetched and written again.
        val dayAgo = LocalDateTime().minusDays(1).toString()
        Paper.book().write("splash_news", SplashObject(emptyList(), dayAgo))
        AppDriver.launch(launcher())
        assertNotEquals(dayAgo, Paper.book().read<SplashObject>("splash_news")!!.lastUpdate)
    }

    @Test
    fun laterRunsOpenTheLogin() {
        // With this preference false the launcher takes the later-run path, so the graph ends on
        // loginFragment instead of onBoardingFragment.
        PreferenceManager(RuntimeEnvironment.getApplication()).put("show_on_boarding", false)
        val activity = AppDriver.launch(launcher())
        assertEquals(R.id.loginFragment, (activity as AuthenticationActivity).navController.currentDestination?.id)
    }
}
