/*
 * Drives the consumer-protection screens end to end under Robolectric against TestBackend. Each
 * test signs in first, and afterwards logs out and stops Koin, so no session or Koin context is
 * carried into the next test. The helpers build on each other: open launches an activity, click
 * taps a view and drains the main looper, lookUp fills and sends the claim lookup, and place picks
 * a province and then a locality once the catalogue has filled it. The longest test sends a full
 * claim with an attachment and a provider, reads the number from the success screen and looks it
 * up, so the send and lookup flows are checked against each other.
 */
package ar.gob.selrorel

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.presentation.navigation.ActivityNavigator
import ar.gob.selrorel.ui.activities.ConsumerProtectionActivity
import ar.gob.selrorel.ui.activities.ConsumerProtectionIssueActivity
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend
import java.io.File

/** Consumer-protection claims of the Java version: sending one, and looking one up by its number. */
@RunWith(AppTestRunner::class)
class ConsumerProtectionTest {

    @Before
    fun signIn() {
        TestBackend.start()
        // The backend is started on the line above before the sign-in runs.
        SelSession.signIn()
    }

    @After
    fun stopApp() {
        // SessionManager is a process-wide singleton, so the signed-in state would otherwise
        // outlive this test.
        SessionManager.getInstance().logout()
        // A Koin context left running would make the next test's start fail, since Koin allows
        // only one global context at a time.
        stopKoin()
    }

    /**
     * Builds an explicit intent from the test application to the given activity class and returns
     * the launched screen.
     */
    private fun open(type: Class<out Activity>): Activity =
        AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), type), 0)

    /** Taps the view [id] and lets its click run (ButterKnife's listeners take one click until the looper runs). */
    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [number] beside the signed-in user's DNI (filled from the profile) and asks for the claim. */
    private fun lookUp(number: String): Activity {
        val screen = open(ConsumerProtectionIssueActivity::class.java)
        // The lookup is sent only after the document field holds the profile's DNI, so both parts
        // of the claim key are present.
        assertTrue(AppDriver.runUntil(10) { screen.findViewById<EditText>(R.id.etDocNum)?.text.toString() == "30123456" })
        screen.findViewById<EditText>(R.id.etConsumerNum)!!.setText(number)
        click(screen, R.id.btSendForm)
        return screen
    }

    /**
     * Picks the first province after the prompt, then the first of the localities the catalogue
     * sends. setSelection(1, false) selects as a tap does, through the layout (Robolectric's
     * setSelection(1) calls the listener once more, which loads the localities twice).
     */
    private fun place(screen: Activity, province: Int, locality: Int) {
        screen.findViewById<Spinner>(province)!!.setSelection(1, false)
        val localities = screen.findViewById<Spinner>(locality)!!
        // The locality spinner starts with its prompt alone, so a count above one means the
        // catalogue's localities for the chosen province have arrived and position 1 is the first
        // real locality.
        assertTrue(AppDriver.runUntil(10) { (localities.adapter?.count ?: 0) > 1 })
        localities.setSelection(1, false)
        // A condition that is never true makes runUntil run the app for the whole period, letting
        // the locality selection's work finish before the caller goes on.
        AppDriver.runUntil(1) { false }
    }

    @Test
    fun claimIsLookedUpByItsNumber() {
        // The three texts awaited below are the claim's status, its provider and its address.
        val screen = lookUp("48213")
        Screen.waitFor(screen, "En audiencia")
        Screen.waitFor(screen, "Climas del Sur S.A.")
        Screen.waitFor(screen, "Avenida Central 900, Ciudad Soltario")
    }

    @Test
    fun unknownNumberIsRefusedAndLettersAreNotSent() {
        // The unknown number gets the not-found message; a new lookup screen is then opened for
        // the number with a letter.
        Screen.waitFor(lookUp("99999"), "No encontramos el reclamo")
        val screen = lookUp("12a")
        // The app runs for a while so that a send, if one were made, would show; the field still
        // being shown with the digits-only error means the form stayed where it was.
        AppDriver.runUntil(2) { false }
        assertEquals(screen.getString(R.string.cp_consumer_number_digits), screen.findViewById<TextInputLayout>(R.id.tilConsumerNum)!!.error)
        assertTrue(screen.findViewById<View>(R.id.etConsumerNum)!!.isShown)
    }

    @Test
    fun leavingTheResultWhileItsRetryRunsDoesNotCrash() {
        val screen = open(ConsumerProtectionActivity::class.java)
        // The result screen is opened straight over the form, and the test waits for its retry
        // text before tapping it.
        ActivityNavigator.openConsumerResult(screen, 0.0, false, 0)
        Screen.waitFor(screen, screen.getString(R.string.sel_retry))
        // Retry sends the (empty) claim again; the user goes back before the stub answers.
        screen.findViewById<View>(R.id.tvConsult)!!.performClick()
        screen.onBackPressed()
        AppDriver.runUntil(3) { false }
        // The reason field shown again means the screen is back on the form and still alive after
        // the late answer.
        assertTrue(screen.findViewById<View>(R.id.etReason)!!.isShown)
    }

    /** Another app's file, whose display name carries its folder, as some file managers report it. */
    class PickedFiles : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order and always answers one row holding only
         * the display name.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("Descargas/factura.pdf")) }
        /**
         * Every uri is reported as a PDF document.
         */
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun fileFromAnotherAppIsAttachedUnderItsName() {
        val screen = open(ConsumerProtectionActivity::class.java)
        click(screen, R.id.btDocumentationYes)
        click(screen, R.id.btAttachYes)
        click(screen, R.id.btDocumentationUpload)
        val picker = shadowOf(screen).nextStartedActivityForResult
        val picked = Uri.parse("content://picked.files/7")
        // The authority matches the picked uri's, so the resolver's name query reaches
        // PickedFiles; the bytes registered on the next line are what the app reads as the file's
        // content.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        shadowOf(screen.contentResolver).registerInputStream(picked, "%PDF-1.4 factura".byteInputStream())
        // Answers the request the upload button started, as the system file picker would, handing
        // back the content uri.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        Screen.waitFor(screen, "factura.pdf")
    }

    @Test
    fun claimIsSentWithAnAttachmentAndItsProviderAndThenFound() {
        val screen = open(ConsumerProtectionActivity::class.java)
        screen.findViewById<EditText>(R.id.etReason)!!.setText("La heladera dejó de enfriar a la semana")
        // These three taps answer the yes/no questions the claim form asks before the places.
        click(screen, R.id.btTitularYes)
        click(screen, R.id.btAlreadyNo)
        click(screen, R.id.btAlreadyMinisterNo)
        // The product's place and the place of use each take a province and a locality.
        place(screen, R.id.spStatesProduct, R.id.spLocalityProduct)
        place(screen, R.id.spStatesUse, R.id.spLocalityUse)
        // The subject picked here is the one the lookup at the end must show.
        assertTrue(Screen.tap(screen, "Reparación"))

        // The invoice, picked from the files and sent as the claim's attachment
        click(screen, R.id.btDocumentationYes)
        click(screen, R.id.btAttachYes)
        click(screen, R.id.btDocumentationUpload)
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Unlike the other attachment test, the file is written to the cache and passed as a file
        // uri rather than through a content provider.
        val invoice = File(screen.cacheDir, "factura.pdf").apply { writeText("%PDF-1.4 factura") }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(invoice)))
        Screen.waitFor(screen, "factura.pdf")
        // Sends the claim's first part; the provider form appears next.
        click(screen, R.id.btSendForm)

        // The first provider's form, then the providers list
        assertTrue(AppDriver.runUntil(5) { screen.findViewById<View>(R.id.etCuit) != null })
        screen.findViewById<EditText>(R.id.etName)!!.setText("Frío Hogar S.R.L.")
        screen.findViewById<EditText>(R.id.etAddress)!!.setText("Calle Sur 45")
        place(screen, R.id.spState, R.id.spLocality)
        click(screen, R.id.btSendForm)
        // The failure message is the list of texts on screen, so a failed wait shows which screen
        // was reached instead.
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.runUntil(5) { screen.findViewById<View>(R.id.rvProviders) != null })
        Screen.waitFor(screen, "Frío Hogar S.R.L.")
        // This button sends the whole claim with its providers.
        click(screen, R.id.btnFormSend)

        Screen.waitFor(screen, screen.getString(R.string.sel_claim_success_title))
        // Only the digits of the result text are kept, so the number is read whatever surrounds
        // it; "Nº 12-34" would give "1234".
        val number = screen.findViewById<TextView>(R.id.tvResultData)!!.text.filter { it.isDigit() }.toString()
        val found = lookUp(number)
        // A new claim is looked up with the status, the provider typed above and the chosen
        // subject.
        Screen.waitFor(found, "Ingresado")
        Screen.waitFor(found, "Frío Hogar S.R.L.")
        Screen.waitFor(found, "Reparación")
    }
}
