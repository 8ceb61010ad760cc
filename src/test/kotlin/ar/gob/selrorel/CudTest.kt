/*
 * Exercises the disability certificate screens: the requirements questionnaire of
 * CudRequirementActivity and the certificate return request, which runs as fragments inside
 * SectionActivity. Each test starts TestBackend and signs in; afterwards only Koin is stopped.
 * Small helpers check a radio group, tap a view, type text or pick a spinner position, and all but
 * typing then let the app run briefly so listeners and loads settle. askRequirements,
 * returnAddress and returnRequest chain those helpers so each test starts at the step it checks.
 * returnAddress and returnRequest take an optional host, which lets a test pass an activity whose
 * controller it keeps for recreation.
 */
package ar.gob.selrorel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import ar.gob.selrorel.helpers.NavigationHelper
import ar.gob.selrorel.ui.activities.CudRequirementActivity
import ar.gob.selrorel.ui.activities.SectionActivity
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.feature.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import stubs.server.TestBackend

/** The Java version's disability certificate (CUD) flows: what a procedure requires, and returning the certificate. */
@RunWith(AppTestRunner::class)
class CudTest {

    @Before
    fun signIn() {
        TestBackend.start()
        SelSession.signIn()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun answer(screen: Activity, group: Int, position: Int) {
        screen.findViewById<RadioGroup>(group)!!.check(position)
        // A never-true condition runs the app for the whole period, so whatever the checked answer
        // triggers has time to happen.
        AppDriver.runUntil(1) { false }
    }

    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        AppDriver.runUntil(1) { false }
    }

    /**
     * No run follows the typing; the next tap drains the looper.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id)!!.setText(text)

    /** Picks [position] of a spinner as a tap on its list does (the listener runs once, on layout). */
    private fun pick(spinner: Spinner, position: Int) {
        spinner.setSelection(position, false)
        AppDriver.runUntil(1) { false }
    }

    /** Asks the requirements of an adult's first request with health insurance, in the catalogue's [locality] of the first province. */
    private fun askRequirements(locality: Int): Activity {
        // setup drives the activity through create, start and resume, so the first step is on
        // screen.
        val screen = Robolectric.buildActivity(CudRequirementActivity::class.java).setup().get()
        AppDriver.runUntil(1) { false }
        answer(screen, R.id.kindOfProcedure, 0)
        answer(screen, R.id.age, 0)
        answer(screen, R.id.sign, 0)
        tap(screen, R.id.btn_cud_continue)
        answer(screen, R.id.medical, 0)
        tap(screen, R.id.btn_cud_continue)
        val localities = screen.findViewById<Spinner>(R.id.localitySpinner)!!
        // The adapter needs more than locality entries for the position to exist: locality 1 waits
        // for at least two.
        assertTrue(AppDriver.runUntil(10) { (localities.adapter?.count ?: 0) > locality })
        pick(localities, locality)
        // Sends the answers and the chosen locality for the requirements.
        tap(screen, R.id.consultCudRequirements)
        return screen
    }

    @Test
    fun requirementsOfAFirstRequestShowTheBoardAndTheDocuments() {
        // Locality 0 has an evaluating board, while locality 1, used in the error test below, has
        // none.
        val screen = askRequirements(0)
        Screen.waitFor(screen, "Junta Evaluadora Ciudad Soltario")
        assertTrue(Screen.tap(screen, screen.getString(R.string.cud_what_to_bring)))
        Screen.waitFor(screen, "DNI original y copia")
        Screen.waitFor(screen, "Certificado médico con diagnóstico")
        Screen.waitFor(screen, "Credencial de la obra social")
    }

    @Test
    fun theFirstStepShowsItsQuestionsWithNoLoader() {
        // Nothing is answered here, so the first step must show its questions without the loading
        // text.
        val screen = Robolectric.buildActivity(CudRequirementActivity::class.java).setup().get()
        AppDriver.runUntil(1) { false }
        assertTrue(screen.findViewById<View>(R.id.kindOfProcedure)!!.isShown)
        assertFalse(screen.findViewById<View>(R.id.loading_text)!!.isShown)
    }

    @Test
    fun aLocalityWithNoBoardShowsTheErrorScreen() {
        val screen = askRequirements(1)
        Screen.waitFor(screen, screen.getString(R.string.sel_cud_requirement_error))
        assertTrue(Screen.shows(screen, screen.getString(R.string.sel_retry)))
    }

    /** Opens the return request as [who] (0 the holder, 1 a legal representative) and picks the address's province and locality. */
    private fun returnAddress(who: Int, host: Activity = Robolectric.buildActivity(SectionActivity::class.java).setup().get()): Activity {
        // The return flow is placed inside the host rather than started as a new activity.
        NavigationHelper.goToQueryReturnCud(host)
        AppDriver.runUntil(1) { false }
        answer(host, R.id.rg_who_hands_return, who)
        // The action button moves from the who-returns question to the address step.
        tap(host, R.id.actionButton)
        // The address comes from the profile
        assertTrue(Screen.shows(host, "Avenida Central"))
        pick(host.findViewById(R.id.sp_province)!!, 1)
        val localities = host.findViewById<Spinner>(R.id.sp_locality)!!
        // As with the requirements, the locality spinner counts above one only once the chosen
        // province's localities arrive.
        assertTrue(AppDriver.runUntil(10) { (localities.adapter?.count ?: 0) > 1 })
        pick(localities, 1)
        return host
    }

    private fun sendAddress(host: Activity, postalCode: String, areaCode: String, number: String) {
        type(host, R.id.et_postal_code, postalCode)
        type(host, R.id.et_phone_code_area, areaCode)
        type(host, R.id.et_phone_number, number)
        tap(host, R.id.actionButton)
    }

    /** Fills steps 1 to 3 as [who]: no vehicle, no access symbol, no household allowance. */
    private fun returnRequest(who: Int, host: Activity = Robolectric.buildActivity(SectionActivity::class.java).setup().get()): Activity {
        returnAddress(who, host)
        // All four postal codes the tests use: "1900" and "B1900ABC" are accepted, "19" is not.
        sendAddress(host, "1900", "11", "55550101")
        // Answer 1 in each group is "no", matching the return request's defaults described above.
        answer(host, R.id.rg_got_vehicle, 1)
        answer(host, R.id.rg_have_got_vehicle_access_symbol, 1)
        answer(host, R.id.rg_want_to_household_allowance, 1)
        return host
    }

    @Test
    fun theAddressStepAsksForBothPartsOfThePhoneAndAValidPostalCode() {
        val host = returnAddress(0)
        // An empty phone number with an area code must mark the phone number field.
        sendAddress(host, "1900", "11", "")
        assertTrue(host.findViewById<EditText>(R.id.et_phone_number)!!.error != null)
        sendAddress(host, "19", "11", "55550101")
        assertTrue(host.findViewById<EditText>(R.id.et_postal_code)!!.error != null)
        // The vehicle question not being found means the step did not advance past the address.
        assertTrue(host.findViewById<View>(R.id.rg_got_vehicle) == null)
        sendAddress(host, "B1900ABC", "11", "55550101")
        // The long postal code with letters passes and the flow reaches the vehicle question.
        assertTrue(host.findViewById<View>(R.id.rg_got_vehicle) != null)
    }

    @Test
    fun certificateReturnIsSentByItsHolder() {
        val host = returnRequest(0)
        // The holder can send from step 3, while a representative goes through more steps first.
        tap(host, R.id.bt_flow_go_to_result_return_query)
        Screen.waitFor(host, host.getString(R.string.lb_cudquery_received))
    }

    @Test
    fun certificateReturnIsSentByAParentWithTheJudicialData() {
        val host = returnRequest(1)
        tap(host, R.id.actionButton)
        // A parent needs no more representative data
        answer(host, R.id.rgRepresentativeCase, 0)
        tap(host, R.id.actionButton)
        answer(host, R.id.rg_assignationQuestion, 0)
        type(host, R.id.et_assignation_date, "01022020")
        type(host, R.id.et_court, "Juzgado Civil 3")
        type(host, R.id.et_secretary, "Secretaría 5")
        type(host, R.id.et_judicial_department, "Centro")
        type(host, R.id.et_prosecution, "Fiscalía 2")
        type(host, R.id.et_advocacy, "Defensoría 1")
        tap(host, R.id.btn_send_return_to_email)
        Screen.waitFor(host, host.getString(R.string.lb_cudquery_received))
    }

    @Test
    fun theRepresentativeStepGoesOnAfterTheScreenIsRecreated() {
        // The controller is kept so the same activity can be recreated mid-flow.
        val controller = Robolectric.buildActivity(SectionActivity::class.java).setup()
        returnRequest(1, controller.get())
        tap(controller.get(), R.id.actionButton)
        // A rotation rebuilds the representative step from its saved state.
        val host = controller.recreate().get()
        AppDriver.runUntil(1) { false }
        answer(host, R.id.rgRepresentativeCase, 0)
        tap(host, R.id.actionButton)
        // The assignation question showing means the representative step went on after recreation.
        assertTrue(host.findViewById<View>(R.id.rg_assignationQuestion) != null)
    }
}
