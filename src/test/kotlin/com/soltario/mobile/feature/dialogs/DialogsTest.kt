/*
 * Checks the shared dialog fragments under Robolectric, shown on the fragment manager of the
 * sign-in screens' nav host, with the stub backend answering. Each test starts TestBackend first
 * and stops Koin after. screens launches the landing activity, expects it to be an
 * AuthenticationActivity, keeps it in activity and returns the nav host's child manager. texts
 * collects the texts a dialog shows, and click performs a click and drains the main looper so
 * dismissals have happened before the assertions.
 */
package com.soltario.mobile.feature.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback
import com.soltario.mobile.arch.app.session.dialog.DialogAuthenticationGenerateTokenFailed
import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType
import com.soltario.mobile.arch.app.ui.dialog.generic.DialogActionResult
import com.soltario.mobile.arch.app.ui.dialog.model.DialogModel
import com.soltario.mobile.feature.authenticator.ui.AuthenticationActivity
import com.soltario.mobile.feature.authenticator.ui.dialog.DialogErrorAuthentication
import com.soltario.mobile.feature.landing.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AuthHandlers
import stubs.server.TestBackend

/**
 * The shared dialogs: the sign-in error as the sign-in screen shows it; the two-button kinds on the
 * sign-in screens' manager, where those screens show them; the progress dialog of their activity.
 */
@RunWith(AppTestRunner::class)
class DialogsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Set by screens or by the sign-in test before use; reading it earlier throws.
     */
    private lateinit var activity: AuthenticationActivity

    /** The manager the sign-in screens show their dialogs on. */
    private fun screens(): FragmentManager {
        // The landing intent must launch an AuthenticationActivity, or the cast fails the test.
        activity = AppDriver.launch(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LandingActivity::class.java.name)) as AuthenticationActivity
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_graph) as NavHostFragment).childFragmentManager
    }

    /**
     * Walks the views depth-first in child order and keeps only TextViews that are shown and not
     * blank, so a button that is not shown adds nothing; the result dialog check relies on this.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown && it.isNotBlank() })

    private fun click(v: View) {
        v.performClick()
        // Idling the main looper runs the work the click posted, such as the dialog's removal, so
        // a tag lookup right after finds it gone.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRefusedSignInShowsTheErrorDialogAndItsButtonClosesIt() {
        activity = AppDriver.signInPage() as AuthenticationActivity
        val web = AppDriver.webView(activity)!!
        // The page answers with tokens the identity server does not accept.
        CookieManager.getInstance().setCookie(AuthHandlers.LOGIN_DONE, "token=expired")
        // setCookie takes one cookie per call, so the two tokens are set one after the other on
        // the same URL.
        CookieManager.getInstance().setCookie(AuthHandlers.LOGIN_DONE, "refresh_token=expired")
        // A hand-built request for the login-done URL, marked as a main-frame redirect without a
        // gesture.
        val done = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(AuthHandlers.LOGIN_DONE)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the app's WebViewClient directly, so its handling of that URL runs without any
        // page being loaded.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, done)
        val fm = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_graph) as NavHostFragment).childFragmentManager
        // The dialog is added asynchronously, so its tag is polled before the cast.
        AppDriver.runUntil { fm.findFragmentByTag("DIALOG_SINGLE_ACTION") != null }
        val dialog = fm.findFragmentByTag("DIALOG_SINGLE_ACTION") as DialogErrorAuthentication
        assertTrue(texts(dialog.binding.root).toString(), activity.getString(R.string.sign_in_error_description) in texts(dialog.binding.root))
        click(dialog.binding.btAction)
        // click has idled the looper, so the dismissed fragment is already gone from the manager.
        assertNull(fm.findFragmentByTag("DIALOG_SINGLE_ACTION"))
    }

    @Test
    fun doubleActionDialogsShowTheirTextsAndTheirButtonsAct() {
        val fm = screens()
        val answers = mutableListOf<String>()
        // The callbacks are set before showDialog; the primary button must run the positive
        // callback only and close the dialog.
        val retry = DialogAuthenticationGenerateTokenFailed(fm).apply {
            setPositiveCallback(PositiveActionCallback { answers += "retry" })
            setNegativeCallback(NegativeActionCallback { answers += "manually" })
            showDialog()
        }
        // takeLast(2) compares only the last two shown texts, the buttons, in view order, leaving
        // out the title and body.
        assertEquals(listOf("Seguir con contraseña", "Reintentar"), texts(retry.binding.root).takeLast(2))
        click(retry.binding.primaryAction)
        assertEquals(listOf("retry"), answers)
        assertNull(fm.findFragmentByTag("DIALOG_DOUBLE_ACTION_HORIZONTAL"))

        val result = DialogActionResult(fm).apply {
            // With showPrimaryButton false, the primary label "Ver" is not shown, so the texts are
            // only title, body and the secondary label.
            dialogModel = DialogModel("Listo", "Se desvinculó tu DNI.", "Ver", "Cerrar", DialogResultType.SUCCESS, showPrimaryButton = false)
            showDialog()
        }
        assertEquals(listOf("Listo", "Se desvinculó tu DNI.", "Cerrar"), texts(result.binding.root))
        click(result.binding.secondary)
        assertNull(fm.findFragmentByTag("DIALOG_DOUBLE_ACTION_RESULT_HORIZONTAL"))
    }

    @Test
    fun aDialogShowingWhenTheScreenIsRecreatedIsShownAgain() {
        // The app starts as a user starts it; the sign-in screen's own intent then builds one that can be recreated.
        screens()
        // A Robolectric controller is needed to recreate the activity; it is built from the intent
        // the launched AuthenticationActivity received.
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, activity.intent).setup()
        // A function rather than a value, because recreation replaces the activity and with it the
        // fragment managers.
        fun fm() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_graph) as NavHostFragment).childFragmentManager
        DialogErrorAuthentication(fm()).showDialog()
        // A rotation rebuilds the dialog through its no-argument constructor.
        controller.recreate()
        // The restored fragment is looked up under the same tag in the new activity's manager and
        // must have rebuilt its binding and texts.
        val dialog = fm().findFragmentByTag("DIALOG_SINGLE_ACTION") as DialogErrorAuthentication
        assertTrue(activity.getString(R.string.sign_in_error_description) in texts(dialog.binding.root))
    }

    @Test
    fun progressDialogShowsWhileLoading() {
        screens()
        activity.showLoading()
        // getLatestDialog returns the most recently shown dialog, which must be the loading one,
        // and hideLoading must close that same dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<ProgressBar>(R.id.progress)!!.isShown)
        activity.hideLoading()
        assertFalse(dialog.isShowing)
    }
}
