/*
 * Signs in through the app's own screens with AppDriver, which posts the sign-in form and hands
 * the redirect to the WebView client, and then checks the session that SessionManager holds. Each
 * test starts the back end first and stops Koin afterwards. The checks cover the stored session,
 * the refresh worker, a refused password, the biometric unlock on the next start, token refresh on
 * a 401, and sign-out. SessionManager and Retrofit are fetched from the global Koin context at
 * call time, after the application has started it.
 */
package com.soltario.mobile.feature.authenticator

import android.hardware.biometrics.BiometricManager
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import retrofit2.Retrofit
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class SignInTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun session() = GlobalContext.get().get<SessionManager>()
    private fun destination(activity: android.app.Activity) = (activity as AuthenticationActivity).navController.currentDestination?.id

    @Test
    fun onboardingAndLoginOpenTheSignInPage() {
        // First run: onboarding's button; later runs: the login screen and its sign-in step.
        for (run in 1..2) {
            val activity = AppDriver.signInPage()
            assertEquals(R.id.authenticatorFragment, destination(activity))
            assertEquals("https://front-app.example/", shadowOf(AppDriver.webView(activity)).lastLoadedUrl)
        }
    }

    @Test
    fun signInSavesTheSessionEncryptedAndReachesTheMainScreen() {
        val activity = AppDriver.signIn()
        assertTrue(activity.javaClass.name, activity is MainActivity)
        val session = session()
        assertEquals("30123456", session.getUserInfo()?.dniNumber)
        // The session is stored under this key in the preferences file named after the package; it
        // must be non-empty and contain neither the DNI nor the text "dni".
        val stored = app.getSharedPreferences(app.packageName, 0).getString("com.soltario.mobile.app:session.pro", "")!!
        assertFalse(stored.isEmpty() || stored.contains("30123456") || stored.contains("dni"))
        // The token's signature and validation claim are checked with the native library's public key.
        assertTrue(session.isValidated())
        assertFalse(session.isSessionInvalid())
        // The services check associated the user's services on the server.
        assertTrue(TestBackend.user("30123456").servicesInitialized)
        // Either state is accepted, because the unique refresh work may already be running when it
        // is checked.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("REFRESH_TOKEN_WORKER").get()
            .any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING })
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAppStaysOnThePage() {
        val activity = AppDriver.signInPage()
        // A refused password answers 401 with no redirect, so nothing reaches the WebView client
        // and the page stays.
        assertEquals(401, AppDriver.submit(AppDriver.webView(activity)!!, "30123456", "Otra.2024"))
        // A condition that never holds just runs the looper for 3 seconds, so any late navigation
        // would show before the checks.
        AppDriver.runUntil(3) { false }
        assertEquals(R.id.authenticatorFragment, destination(activity))
        assertFalse(session().isLoggedIn())
    }

    @Test
    fun biometricSignInIsEnabledAndUnlocksTheNextStart() {
        val manager = app.getSystemService(BiometricManager::class.java)
        // Reporting that biometrics can authenticate makes the app route to the biometric prompt
        // after sign-in.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(manager).setCanAuthenticate(true)
        val activity = AppDriver.signInPage()
        AppDriver.submit(AppDriver.webView(activity)!!, "30123456", "Clave.2024")
        assertTrue(AppDriver.runUntil { destination(activity) == R.id.biometricVerificationPromptFragment })
        // Tapping "biometric" raises the system prompt, which the shadow then completes
        // successfully.
        AppDriver.click(activity, "biometric")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppDriver.runUntil { session().hasJwtFid() })
        // The biometric token (X-FID) is accepted by the server's refresh.
        assertTrue(TestBackend.verifiesFaceId(session().getUserInfo()!!.jwtFID!!, "30123456"))

        // The next start asks for the fingerprint before the main screen.
        ShadowBiometricPrompt.reset()
        // A 10-second limit, since this start waits on the fingerprint prompt instead of moving on
        // to other screens.
        val unlock = AppDriver.launch(android.content.Intent(android.content.Intent.ACTION_MAIN)
            .setClassName(app, "com.soltario.mobile.feature.landing.LandingActivity"), 10)
        assertTrue(AppDriver.runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // peek leaves the started intent queued; the test only needs to see that MainActivity is
        // the next one.
        assertTrue(AppDriver.runUntil { shadowOf(unlock).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun theSessionIsRefreshedWithTheNewToken() {
        AppDriver.signIn()
        val session = session()
        val signedIn = session.getBearer()!!
        // A token the server refuses (a refresh token used as access token) but that the app still
        // holds for valid: the call's 401 refreshes the session and the retry carries the new token.
        session.saveBearer(Bearer(token = signedIn.refreshToken!!, refreshToken = signedIn.refreshToken))
        val service = GlobalContext.get().get<Retrofit>(named("ID")).create(AuthenticationService::class.java)
        // userInfo is called inside runBlocking, so the 401, the refresh and the retry all finish
        // before the checks.
        val answer = kotlinx.coroutines.runBlocking { service.userInfo() }
        assertEquals(200, answer?.code())
        // The bearer now holds a token other than the refresh token, so the refresh saved a new
        // one.
        assertNotEquals(signedIn.refreshToken, session.getBearer()?.token)
    }

    @Test
    fun signOutClearsTheSessionAndReturnsToSignIn() {
        val main = AppDriver.signIn() as MainActivity
        main.requestLogout()
        assertNull(session().getUserInfo())
        // nextStartedActivity takes the queued intent, which must lead back to
        // AuthenticationActivity.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
