/*
 * Drives the deep-link dispatcher activity with ACTION_VIEW intents under Robolectric and checks
 * where each link leads. Each test starts TestBackend first and stops Koin afterwards, so the next
 * test builds a fresh dependency graph. A password-reset link is expected to clear the signed-in
 * session and open the authentication screen. That screen's WebView loads a recovery URL built
 * from the link's token. Any other link goes to the main screen, or to the landing screen when a
 * task whose base activity is the main screen is already listed.
 */
package com.soltario.mobile.feature.deeplink

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.landing.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class DeepLinkTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Sets the dispatcher's class name so the intent reaches it explicitly, with the URL as its
     * data; both tests build their links through this.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClassName(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity::class.java.name)

    @Test
    fun passwordResetLinkEndsTheSessionAndOpensTheRecoveryPage() {
        AppDriver.signIn()
        val session = GlobalContext.get().get<SessionManager>()
        assertTrue(session.hasDniNumber())
        // The token query parameter, tk-42, is expected to become the last path segment of the URL
        // the WebView loads.
        val activity = AppDriver.launch(link("https://front-app.service.example/password/reset/?token=tk-42"))
        assertFalse(session.hasDniNumber())
        assertTrue(activity.javaClass.name, activity is AuthenticationActivity)
        assertEquals(R.id.authenticatorFragment, (activity as AuthenticationActivity).navController.currentDestination?.id)
        val url = shadowOf(AppDriver.webView(activity)!!).lastLoadedUrl
        assertTrue(url, url.endsWith("/recuperar-password-email/tk-42"))
    }

    @Test
    fun otherLinksGoToTheMainScreenOrStartOver() {
        val dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, link("https://front-app.service.example/mis-documentos")).setup().get()
        // The dispatcher starts its next activity only after some work, so the test waits until
        // Robolectric records a started intent; peek leaves it queued for the next line to take.
        AppDriver.runUntil { shadowOf(dispatcher).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(dispatcher).nextStartedActivity?.component?.className)
        assertTrue(dispatcher.isFinishing)

        // With the main screen's task still running, the link starts over from the launcher.
        val app = RuntimeEnvironment.getApplication()
        // Fakes the running-task list so that one task's base activity is MainActivity. The same
        // link is then expected to start the landing screen, read from the application's shadow
        // rather than the dispatcher's.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(
            listOf(ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MainActivity::class.java) })
        )
        Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, link("https://front-app.service.example/mis-documentos")).setup()
        assertEquals(LandingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
