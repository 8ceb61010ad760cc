/*
 * Exercises facial identity validation, the dashboard and the basic-data profile under Robolectric
 * against TestBackend. Each test signs in through SelSession and then opens the sign-in activity
 * again to use it as a host. From there it navigates with NavigationHelper or ActivityNavigator2.
 * Dialog messages are read through dialogText, which looks only at the latest dialog still
 * showing. The validation test raises a backend user's validation level and then sets it back to
 * 0.
 */
package ar.gob.selrorel

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.views.navigation.ActivityNavigator2
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.TestBackend

/** The Java version's signed-in screens: facial validation, dashboard and profile. */
@RunWith(AppTestRunner::class)
class SelProfileTest {

    @Before
    fun startBackend() {
        // Starts the backend before each test, as the sign-in in every test needs it.
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Clears the signed-in user and then Koin, so each test begins signed out.
        SessionManager.getInstance().logout()
        stopKoin()
    }

    /**
     * Gives the message of the latest dialog only while it is showing, so a dismissed dialog reads
     * as null. It is also null when no dialog was made or the dialog has no message view.
     */
    private fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun facialValidationSendsTheSelfiesMatchAndShowsTheOutcome() {
        // A device has an Android id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1b2c3d4e5f6071")
        // signIn ends with the sign-in activity finishing, so SelSession.open starts a fresh one
        // to host the validation screen.
        SelSession.signIn("28999111", "Clave.2025")
        val activity: Activity = SelSession.open()
        NavigationHelper.goToIdentityValidation(activity, false)
        // The result is not checked; the !! on the next findViewById fails the test if the button
        // never appeared.
        AppDriver.runUntil(5) { activity.findViewById<View>(R.id.b_facial_validation) != null }

        // The selfie capture opens; a low match is refused by the identity server.
        activity.findViewById<View>(R.id.b_facial_validation)!!.performClick()
        // The selfie activity is only recorded by the shadow and never run, so the test answers it
        // itself through receiveResult.
        val selfie = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.drareza.vuonboardingsdk.selfie.SelfieActivity", selfie.intent.component!!.className)
        // A faceMatch of 0.2 comes back as a string extra. The server refuses it, and the app
        // shows the refusal in a dialog.
        shadowOf(activity).receiveResult(selfie.intent, Activity.RESULT_OK, Intent().putExtra("faceMatch", "0.2"))
        assertTrue(AppDriver.runUntil(20) { dialogText() == "La validación biométrica no alcanzó el nivel requerido" })
        // Dismissing the dialog makes dialogText report null again before the second attempt.
        ShadowDialog.getLatestDialog().dismiss()

        // Validation is opened again, and the looper runs for the whole period before the button
        // is clicked.
        NavigationHelper.goToIdentityValidation(activity, false)
        AppDriver.runUntil(5) { false }
        activity.findViewById<View>(R.id.b_facial_validation)!!.performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        // A faceMatch of 0.97 is sent the same way. The backend user's level, not the screen, is
        // then polled as the outcome.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("faceMatch", "0.97"))
        // A new capture with a high match validates the user at the identity server.
        assertTrue(AppDriver.runUntil(20) { TestBackend.user("28999111").validationLevel() == 3 })
        // Other tests start from this user unvalidated.
        TestBackend.setValidationLevel("28999111", 0)
    }

    @Test
    fun dashboardListsTheSectionsOrAsksForTheTerms() {
        SelSession.signIn()
        val activity = SelSession.open()
        // goToHome is called on the host activity. The sections list is read once the credentials
        // heading shows.
        NavigationHelper.goToHome(activity, true)
        Screen.waitFor(activity, "Mis credenciales")
        val sections = activity.findViewById<RecyclerView>(R.id.rv_profiles)!!
        // The default user's dashboard has seven sections.
        assertEquals(7, sections.adapter!!.itemCount)
        // The user is on the electoral roll; the roll is not the final one.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.cv_elections_header)!!.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llPadronDefinitivo)!!.visibility)
        // With no dialog showing, this user is not asked to accept the terms.
        assertEquals(null, dialogText())

        // A user who has not accepted the general terms is asked to.
        SessionManager.getInstance().logout()
        // The second user has not accepted the general terms, so reaching home raises a dialog
        // whose message must equal the terms body exactly.
        SelSession.signIn("28999111", "Clave.2025")
        val other = SelSession.open()
        NavigationHelper.goToHome(other, true)
        assertTrue(AppDriver.runUntil(20) { dialogText() == other.getString(R.string.terms_body) })
    }

    @Test
    fun profileShowsTheSignedInUser() {
        SelSession.signIn()
        val activity = SelSession.open()
        // Opens the basic-data screen from the host, and the signed-in user's name marks it as
        // loaded.
        ActivityNavigator2.openBasicData(activity, 0)
        Screen.waitFor(activity, "Lucía")
        // The status label must equal the validated-state string, and the user's DNI number must
        // appear among the shown texts.
        assertEquals(activity.getString(R.string.state_validated), activity.findViewById<TextView>(R.id.tv_validation_status)!!.text.toString())
        assertTrue(AppDriver.texts(activity).any { it.contains("30123456") })
    }
}
