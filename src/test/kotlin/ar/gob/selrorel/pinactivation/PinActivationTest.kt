/*
 * Checks the digital DNI PIN screens in both modes, chosen by the creation extra: creation asks
 * for the PIN and its confirmation, while checking asks for it once. open builds the activity with
 * that extra and waits until PinInputFragment fills fragment_container. type fills the fields and
 * clicks continue. An accepted entry ends in an AlertDialog notice, which notice reads back. Only
 * Koin is stopped after each test, and no backend is started.
 */
package ar.gob.selrorel.pinactivation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ar.gob.selrorel.R
import ar.gob.selrorel.pinactivation.input.PinInputFragment
import ar.gob.selrorel.ui.activities.DniPinActivationActivity
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The other app version's digital DNI PIN (DniPinActivationActivity, PinInputFragment): the PIN is
 * typed, then handed to the wallet SDK's PIN manager, which is not started here (README "Where jobs
 * stop"), so the flow ends at its notice.
 */
@RunWith(AppTestRunner::class)
class PinActivationTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun open(creation: Boolean): Activity {
        // The boolean creation extra selects between the creation and check modes of the same
        // screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), DniPinActivationActivity::class.java).putExtra("creation", creation)
        val activity = Robolectric.buildActivity(DniPinActivationActivity::class.java, intent).setup().get()
        assertTrue(AppDriver.runUntil { activity.findViewById<View>(R.id.etPin) != null })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PinInputFragment)
        return activity
    }

    private fun type(activity: Activity, pin: String, confirmation: String) {
        activity.findViewById<EditText>(R.id.etPin)!!.setText(pin)
        activity.findViewById<EditText>(R.id.etPinConfirmation)!!.setText(confirmation)
        // AppDriver.click is given the button's id name as a string and returns whether it
        // clicked.
        assertTrue(AppDriver.click(activity, "btPinContinue"))
    }

    /**
     * The cast is to a nullable type, so the lack of any dialog gives null rather than throwing.
     */
    private fun notice(): AlertDialog? = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun creatingThePinAsksForItTwiceThenStopsAtTheWalletSdk() {
        val activity = open(creation = true)
        assertTrue("Creá el PIN con el que vas a abrir tu DNI digital." in AppDriver.texts(activity))

        // Two PINs that differ put the mismatch error on the confirmation field, and no notice
        // opens.
        type(activity, "482913", "482193")
        assertEquals("Los PIN no coinciden", activity.findViewById<EditText>(R.id.etPinConfirmation)!!.error?.toString())
        assertNull(notice())

        // Matching PINs pass validation and open the notice about the unavailable step. The screen
        // texts are printed if the message check fails.
        type(activity, "482913", "482913")
        val notice = notice()!!
        assertTrue(notice.isShowing)
        assertTrue(AppDriver.texts(activity).toString(), notice.findViewById<android.widget.TextView>(android.R.id.message)!!.text
            .contains("no está disponible"))
        // The notice's positive button finishes the activity.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.runUntil { activity.isFinishing })
    }

    @Test
    fun checkingThePinAsksForItOnceAndBackLeavesTheFlow() {
        val activity = open(creation = false)
        assertTrue("Ingresá el PIN de tu DNI digital." in AppDriver.texts(activity))
        // In check mode the confirmation field exists but is not shown.
        assertFalse(activity.findViewById<View>(R.id.etPinConfirmation)!!.isShown)

        activity.findViewById<EditText>(R.id.etPin)!!.setText("482913")
        // One PIN is enough to continue and reach the notice.
        assertTrue(AppDriver.click(activity, "btPinContinue"))
        assertTrue(notice()!!.isShowing)
        notice()!!.dismiss()

        // With the notice dismissed, back finishes the activity at once, without running the
        // looper.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
