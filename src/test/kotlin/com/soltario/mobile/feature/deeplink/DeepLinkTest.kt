package com.soltario.mobile.feature.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClassName(RuntimeEnvironment.getApplication(), DeepLinkDispatcherActivity::class.java.name)

    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun passwordResetLinkOpensTheRecoveryPage() {
        val activity = AppDriver.launch(link("https://front-app.service.example/password/reset/?token=tk-42"))
        assertTrue(activity.javaClass.name, activity is AuthenticationActivity)
        assertEquals(R.id.authenticatorFragment, (activity as AuthenticationActivity).navController.currentDestination?.id)
        var url: String? = null
        AppDriver.runUntil { url = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }; url != null }
        assertTrue(url, url!!.endsWith("/recuperar-password-email/tk-42"))
    }

    @Test
    fun otherLinksGoToTheMainScreen() {
        val dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, link("https://front-app.service.example/mis-documentos")).setup().get()
        AppDriver.runUntil { shadowOf(dispatcher).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(dispatcher).nextStartedActivity?.component?.className)
        assertTrue(dispatcher.isFinishing)
    }
}
