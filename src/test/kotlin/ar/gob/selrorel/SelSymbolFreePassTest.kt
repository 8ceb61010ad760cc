/*
 * Drives the app's symbol, plate and free-pass screens end to end under Robolectric, against the
 * TestBackend that each test starts in @Before. Tests sign in through SelSession, launch
 * activities with AppDriver, fill and tap views by id, and then check both the screens and what
 * the server now holds, which serverSymbol reads back through SymbolManager. The tap helper waits
 * for a view to be shown and enabled before clicking, so taps issued while a screen is still
 * loading do not fail. @After signs out and stops Koin, so no session or container outlives a
 * test.
 */
package ar.gob.selrorel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ar.gob.selrorel.data.managers.SessionManager
import ar.gob.selrorel.data.managers.SymbolManager
import ar.gob.selrorel.models.symbol.Symbol
import ar.gob.selrorel.ui.activities.DeclarePatentActivity
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity
import ar.gob.selrorel.ui.activities.ProcedureSymbolActivity
import com.google.android.material.textfield.TextInputLayout
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.TestBackend

/** The Java version's disability parking symbol, its plate and the toll free pass of that plate. */
@RunWith(AppTestRunner::class)
class SelSymbolFreePassTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Logout clears the session singleton and stopKoin tears down the dependency container, so
        // the next test's application starts signed out and can start its own container.
        SessionManager.getInstance().logout()
        stopKoin()
    }

    private fun open(type: Class<out Activity>): Activity =
        AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), type), 0)

    /**
     * Sets the text directly rather than typing keys; the !! fails the test at once when the
     * layout has no view with that id.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.tap(id: Int) {
        // Polls, with a limit of 20, until the view exists, is shown and is enabled. The == true
        // turns a missing view into false, so a view that never appears fails the assertion
        // instead of throwing from performClick.
        assertTrue(AppDriver.runUntil(20) { findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true })
        findViewById<View>(id)!!.performClick()
    }

    /** The symbol the server holds for [dni], read as the app reads it. */
    private fun serverSymbol(dni: String): Symbol {
        var symbol: Symbol? = null
        // The failure callback is empty, so a failed request leaves symbol null; the poll below
        // then runs out and the assertion fails.
        SymbolManager.getInstance().requestSymbol(dni, { symbol = it }, { })
        assertTrue(AppDriver.runUntil(20) { symbol != null })
        return symbol!!
    }

    /** From the procedures list's free pass card to the free pass activity, on the plate of the user's symbol. */
    private fun openFreePass(): Activity {
        val procedures = open(DeclarePatentActivity::class.java)
        procedures.tap(R.id.btnAskFreePass)
        // The tap only records the next activity's intent in the shadow, so the intent is polled
        // for and then launched by hand.
        assertTrue(AppDriver.runUntil(20) { shadowOf(procedures).peekNextStartedActivity() != null })
        val activity = AppDriver.launch(shadowOf(procedures).nextStartedActivity, 0)
        // Goes through tap, so the confirm button is clicked only once the started screen has it
        // shown and enabled.
        activity.tap(R.id.btnConfirmData)
        return activity
    }

    /** Step 2: the vehicle, the terms, send. */
    private fun sendVehicle(activity: Activity) {
        // Waits for step 2's send button before filling anything, because the vehicle fields
        // belong to that step.
        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.btn_send_form)?.isShown == true })
        activity.type(R.id.brand, "Fiat")
        activity.type(R.id.tvModelo, "Qubo")
        activity.type(R.id.color, "Gris")
        activity.findViewById<CheckBox>(R.id.cbTerms)!!.isChecked = true
        activity.tap(R.id.btn_send_form)
    }

    @Test
    fun symbolIsRequestedWithTheHoldersCud() {
        SelSession.signIn()
        val activity = open(ProcedureSymbolActivity::class.java)
        activity.tap(R.id.rb_symbol_use_my_data)
        // Choosing the holder's own data fills the form with the signed-in user's names and
        // document number.
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Lucía", "Fernández", "30123456")))

        // A CUD that is not the holder's is refused with the server's message.
        activity.type(R.id.et_cud, "0099899")
        // The plate is typed only here and is reused by the second send below.
        activity.type(R.id.et_patente, "AC123BD")
        activity.tap(R.id.form_cev_btn_and_disclaimer_btn)
        var refusal: AlertDialog? = null
        // Each poll re-reads the last AlertDialog among those shown, since earlier dialogs stay in
        // ShadowDialog's list; the loop ends once that dialog is showing.
        assertTrue(AppDriver.runUntil(20) { refusal = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); refusal?.isShowing == true })
        assertEquals("El CUD no corresponde al DNI 30123456", refusal!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing the refusal frees the form, so the corrected CUD can be sent from the same
        // screen.
        refusal!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Only the CUD is replaced, so the plate from the first attempt must still be in the form
        // for the server to store it.
        activity.type(R.id.et_cud, "CUD-0099812")
        activity.tap(R.id.form_cev_btn_and_disclaimer_btn)
        // On success the activity finishes with RESULT_OK, and the plate is then checked on the
        // server rather than on the screen.
        assertTrue(AppDriver.runUntil(20) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("AC123BD", serverSymbol("30123456").patente)
    }

    @Test
    fun plateIsDeclaredOnTheSymbol() {
        // The dashboard's Vehículos shows the user's symbol; its button opens the plate form on it.
        val vehicles = SelSession.openSection(2, "31444555", "Clave.2026")
        // Screen.waitFor blocks until the text 6001 is on the section, which shows the user's
        // symbol.
        Screen.waitFor(vehicles, "6001")
        // The last-update label must not carry the Unix epoch year that a zero timestamp would
        // format to.
        assertFalse("1970" in vehicles.findViewById<TextView>(R.id.lastUpdateSymbol)!!.text)
        vehicles.tap(R.id.btn_new_patent)
        assertTrue(AppDriver.runUntil(20) { shadowOf(vehicles).peekNextStartedActivity() != null })
        val activity = AppDriver.launch(shadowOf(vehicles).nextStartedActivity, 0)
        // The plate form opens showing the plate that the symbol already has.
        assertTrue(AppDriver.runUntil(20) { "Patente: AD200AA" in AppDriver.texts(activity) })

        // Without a plate nothing is sent.
        activity.tap(R.id.ceDeclarePatentSave)
        // With the plate empty, the layout shows the patent_hint string as its error and the
        // activity keeps running.
        assertEquals(activity.getString(R.string.patent_hint), activity.findViewById<TextInputLayout>(R.id.ceDeclarePatentLayout)!!.error)
        assertFalse(activity.isFinishing)

        // Typed in lower case, while the server record below holds it in upper case, so it is
        // upper-cased on its way to the server.
        activity.type(R.id.ceDeclarePatent, "ae300bb")
        // The row chosen in the validity spinner decides the expiry that the server stores with
        // the plate.
        activity.findViewById<Spinner>(R.id.spSymbolPatentValidity)!!.setSelection(2)
        activity.tap(R.id.ceDeclarePatentSave)
        assertTrue(AppDriver.runUntil(20) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val symbol = serverSymbol("31444555")
        assertEquals("AE300BB", symbol.patente)
        assertEquals("2029-05-31 00:00:00", symbol.patenteFechaVencimiento)
    }

    @Test
    fun plateFormLeftBeforeTheAnswerStillKeepsThePlate() {
        val vehicles = SelSession.openSection(2, "31444555", "Clave.2026")
        Screen.waitFor(vehicles, "6001")
        vehicles.tap(R.id.btn_new_patent)
        assertTrue(AppDriver.runUntil(20) { shadowOf(vehicles).peekNextStartedActivity() != null })
        // Built with a Robolectric controller instead of AppDriver, so the test can drive the
        // form's lifecycle itself.
        val form = Robolectric.buildActivity(DeclarePatentActivity::class.java, shadowOf(vehicles).nextStartedActivity).setup()
        form.get().type(R.id.ceDeclarePatent, "ae300bb")
        form.get().findViewById<Spinner>(R.id.spSymbolPatentValidity)!!.setSelection(2)
        form.get().tap(R.id.ceDeclarePatentSave)
        // The user leaves before the server answers.
        form.pause().stop().destroy()
        // Checks SymbolManager's cached symbol, not the server: the answer to the save must still
        // reach the manager after the form is destroyed.
        assertTrue(AppDriver.runUntil(20) { SymbolManager.getInstance().symbol?.patente == "AE300BB" })
    }

    @Test
    fun symbolRefusalInAnotherFormStillShowsAnError() {
        SelSession.signIn()
        val activity = open(ProcedureSymbolActivity::class.java)
        // With the document number left blank the server refuses in its generic form.
        activity.tap(R.id.rb_symbol_other_person)
        activity.tap(R.id.btn_gender_male)
        activity.type(R.id.et_birth_date, "21/08/2012")
        activity.type(R.id.et_cud, "CUD-0451112")
        activity.type(R.id.et_patente, "AE500DD")
        activity.tap(R.id.form_cev_btn_and_disclaimer_btn)
        var refusal: AlertDialog? = null
        assertTrue(AppDriver.runUntil(20) { refusal = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull(); refusal?.isShowing == true })
        // A refusal that lacks the server's own message shows the app's
        // symbolo_check_service_error text instead.
        assertEquals(activity.getString(R.string.symbolo_check_service_error), refusal!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun symbolRequestedWithoutPlateGetsThePlateDeclaredOnIt() {
        SelSession.signIn()
        val activity = open(ProcedureSymbolActivity::class.java)
        // For her son Mateo, with his CUD and no plate: the plate form opens on the symbol just created.
        activity.tap(R.id.rb_symbol_other_person)
        activity.type(R.id.et_document_number, "45111222")
        activity.tap(R.id.btn_gender_male)
        activity.type(R.id.et_birth_date, "21/08/2012")
        activity.type(R.id.et_cud, "CUD-0451112")
        activity.tap(R.id.form_cev_btn_and_disclaimer_btn)
        // With no plate given, the send starts the plate form for the new symbol instead of just
        // finishing.
        assertTrue(AppDriver.runUntil(20) { shadowOf(activity).peekNextStartedActivity() != null })
        val plateForm = AppDriver.launch(shadowOf(activity).nextStartedActivity, 0)

        plateForm.type(R.id.ceDeclarePatent, "ae400cc")
        plateForm.findViewById<Spinner>(R.id.spSymbolPatentValidity)!!.setSelection(2)
        plateForm.tap(R.id.ceDeclarePatentSave)
        assertTrue(AppDriver.runUntil(20) { plateForm.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(plateForm).resultCode)
        // The symbol is read back by the other person's document number, not by the signed-in
        // user's.
        val symbol = serverSymbol("45111222")
        assertEquals("AE400CC", symbol.patente)
        assertEquals("2029-03-01 00:00:00", symbol.patenteFechaVencimiento)
    }

    @Test
    fun freePassIsRequestedForThePlateOnTheSymbol() {
        SelSession.signIn("31444555", "Clave.2026")
        // The expected plate is taken from the server first, so the later check on step 2 does not
        // hard-code it.
        val plate = serverSymbol("31444555").patente
        val activity = openFreePass()

        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.btn_next)?.isShown == true })
        assertTrue(AppDriver.texts(activity).containsAll(listOf("Julia", "Ríos", "31444555")))
        activity.type(R.id.prefix, "11")
        activity.type(R.id.telephone, "45551234")
        activity.type(R.id.address, "Calle Norte 120")
        activity.type(R.id.tvCp, "1000")
        activity.findViewById<Spinner>(R.id.provinces)!!.setSelection(1)
        // Picking a province loads its localities. The wait is for more rows than the single hint
        // row, so the selection at index 1 lands on a real locality.
        assertTrue(AppDriver.runUntil(20) { (activity.findViewById<Spinner>(R.id.localities)!!.adapter?.count ?: 0) > 1 })
        activity.findViewById<Spinner>(R.id.localities)!!.setSelection(1)
        activity.tap(R.id.rbCudOwnerYes)
        activity.tap(R.id.btn_next)

        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.btn_send_form)?.isShown == true })
        // Step 2 must show the plate read from the server, together with the texts 88123 and 6001,
        // before the vehicle is sent.
        assertTrue(AppDriver.texts(activity).containsAll(listOf(plate, "88123", "6001")))
        sendVehicle(activity)
        Screen.waitFor(activity, "Tu solicitud es la número PL-6001")
    }

    @Test
    fun freePassFormKeepsTheFirstStepWhileTheLocalityIsTheHint() {
        SelSession.signIn("31444555", "Clave.2026")
        val activity = openFreePass()

        assertTrue(AppDriver.runUntil(20) { activity.findViewById<View>(R.id.btn_next)?.isShown == true })
        activity.type(R.id.prefix, "11")
        activity.type(R.id.telephone, "45551234")
        activity.type(R.id.address, "Calle Norte 120")
        activity.type(R.id.tvCp, "1000")
        activity.findViewById<Spinner>(R.id.provinces)!!.setSelection(1)
        assertTrue(AppDriver.runUntil(20) { (activity.findViewById<Spinner>(R.id.localities)!!.adapter?.count ?: 0) > 1 })
        // The locality stays on its "select" row.
        activity.tap(R.id.rbCudOwnerYes)
        activity.tap(R.id.btn_next)

        assertEquals("Debes completar los campos obligatorios", ShadowToast.getTextOfLatestToast())
        // runUntil returns false when its condition never holds within the limit of 3, so this
        // asserts that step 2 never appears.
        assertFalse(AppDriver.runUntil(3) { activity.findViewById<View>(R.id.btn_send_form)?.isShown == true })
    }

    @Test
    fun freePassWithoutASessionLeavesNoLoaderOverThePlate() {
        // Started directly, with the plate passed as the free_pass_patent extra and with no
        // signed-in session.
        val activity = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), ProcedureFreePassActivity::class.java)
            .putExtra("free_pass_patent", "AD200AA"), 0)
        Screen.waitFor(activity, "AD200AA")
        // Signed out no lookup runs, so nothing may keep the screen blocked.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun freePassUnderReviewOffersRetryThenStopsWithTheServersMessage() {
        // Raises the backend's validation level for this document for this test only; the finally
        // block puts it back to 0, so later tests see the default even when an assertion fails.
        TestBackend.setValidationLevel("28999111", 3)
        try {
            SelSession.signIn("28999111", "Clave.2025")
            // Martín's form for AB500CD is under review: it opens on the second step.
            val activity = openFreePass()
            sendVehicle(activity)
            // The first send is answered with a retry offer, and the retry is tapped once.
            activity.tap(R.id.btnRetry)
            Screen.waitFor(activity, "El formulario del dominio AB500CD está en revisión. Intentá de nuevo más tarde.")
            // After the retry the button is gone from the layout, not just hidden.
            assertTrue(activity.findViewById<View>(R.id.btnRetry) == null)
        } finally {
            TestBackend.setValidationLevel("28999111", 0)
        }
    }
}
