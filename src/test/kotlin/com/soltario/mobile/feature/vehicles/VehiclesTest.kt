/*
 * Walks the My vehicles flow: the list, activating a card, the detail's card, insurance and filing
 * tabs, authorising and removing drivers, and downloading the insurance policy. The helpers build
 * on one another. myVehicles signs in and opens the list, ownedVehicle opens the detail of
 * AB123CD, and authorisedDrivers opens that vehicle's driver screen from its card tab. cardButton
 * and driverRow find views by their visible text, so the tests depend on string resources and
 * backend data rather than view ids. TestBackend.get reads back what user 30123456 holds on the
 * server to check what each action changed.
 */
package com.soltario.mobile.feature.vehicles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.Screen.reaches
import com.soltario.mobile.feature.Screen.screen
import com.soltario.mobile.feature.Screen.scrollDown
import com.soltario.mobile.feature.Screen.shows
import com.soltario.mobile.feature.Screen.tap
import com.soltario.mobile.feature.Screen.tapInDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.File
import stubs.server.TestBackend
import stubs.server.get

@RunWith(AppTestRunner::class)
class VehiclesTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Signs in and opens My vehicles from the home section. */
    private fun myVehicles(): Activity {
        val main = AppDriver.signIn()
        assertTrue(tap(main, main.getString(R.string.my_vehicles)))
        assertTrue(AppDriver.texts(main).toString(), shows(main, "AB123CD"))
        return main
    }

    /** Opens the owned vehicle's detail, on its card tab. */
    private fun ownedVehicle(): Activity {
        val main = myVehicles()
        tap(main, "AB123CD")
        assertTrue(reaches(main, R.id.myVehicleDetailMineFragment))
        return main
    }

    /** The card tab's buttons, opening the card's row first unless it shows open. */
    private fun cardButton(main: Activity, text: String) {
        val pager = { main.findViewById<View>(R.id.pagerDetailVehicles)!! }
        // The card row is tapped open only when the wanted text has not appeared within
        // runUntil(2); the button itself is then tapped inside the pager.
        if (!AppDriver.runUntil(2) { text in AppDriver.texts(main) }) tap(pager, main.getString(R.string.vehicle_details_green_card))
        assertTrue(AppDriver.texts(main).toString(), tap(pager, text))
    }

    /** The owned vehicle's authorised drivers, from its card. */
    private fun authorisedDrivers(): Activity {
        val main = ownedVehicle()
        cardButton(main, main.getString(R.string.my_vehicles_green_card_enable_driver))
        assertTrue(reaches(main, R.id.myVehicleEnableDriverFragment))
        // Scrolls before looking for Joaquín Ibáñez, the driver already listed, who must show for
        // the helper to return.
        scrollDown(main)
        assertTrue(AppDriver.texts(main).toString(), shows(main, "Joaquín Ibáñez"))
        return main
    }

    private fun authorise(main: Activity, names: String, surname: String, cuil: String) {
        main.findViewById<EditText>(R.id.name)!!.setText(names)
        main.findViewById<EditText>(R.id.surname)!!.setText(surname)
        main.findViewById<EditText>(R.id.cuil)!!.setText(cuil)
        main.findViewById<View>(R.id.btnEnableDriver)!!.performClick()
    }

    /** The row of the drivers' list that names [driver]. */
    private fun driverRow(main: Activity, driver: String): View {
        // Depth-first search from the screen's root for a TextView whose text equals driver. The
        // first match's parent is returned as the row, so a button inside it can then be tapped by
        // text. A non-matching leaf gives null and the search moves on to the next child.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == driver) v.parent as View
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row: View? = null
        // row is assigned inside the polling lambda, so the search repeats until the row is laid
        // out, and the row it finds is the one returned.
        assertTrue(AppDriver.runUntil { row = find(screen(main).requireView()); row != null })
        return row!!
    }

    private fun drivers() = TestBackend.get("30123456", "/dnrpa/api/v2/vehiculos/habilitados/AB123CD")

    @Test
    fun myVehiclesListsTheUsersVehicles() {
        val main = myVehicles()
        assertTrue(shows(main, "FIAT"))
        scrollDown(main)
        assertTrue(AppDriver.texts(main).toString(), shows(main, "XY987ZW"))
    }

    @Test
    fun activatingTheCardOpensTheVehicle() {
        val main = myVehicles()
        scrollDown(main)
        tap(main, "XY987ZW")
        assertTrue(reaches(main, R.id.myVehicleDetailActivateFragment))
        // 55667788 is then expected in the server's vehicle list as an enabled AZUL card number.
        main.findViewById<EditText>(R.id.etEnterNumberCard)!!.setText("55667788")
        main.findViewById<android.view.View>(R.id.btnActivateCard)!!.performClick()
        assertTrue(reaches(main, R.id.myVehicleDetailMineFragment))
        assertTrue(TestBackend.get("30123456", "/dnrpa/api/v2/vehiculos").contains("\"numero_cedula\":\"55667788\",\"tipo_cedula\":\"AZUL\",\"habilitada\":true"))
    }

    @Test
    fun vehicleDetailShowsTheCardInsuranceAndFiling() {
        val main = ownedVehicle()
        val tabs = main.findViewById<TabLayout>(R.id.tabsDetailVehicles)!!
        // Three tabs: index 0 is the card, index 1 holds the insurance with policy POL-778812, and
        // index 2 holds the text Lunes a viernes de 8 a 13.
        assertEquals(3, tabs.tabCount)
        cardButton(main, main.getString(R.string.my_vehicles_see_allow_card))
        assertTrue(AppDriver.texts(main).toString(), "11223344" in AppDriver.texts(main))
        tabs.getTabAt(1)!!.select()
        assertTrue(shows(main, "POL-778812"))
        assertTrue(shows(main, "Aseguradora del Sur"))
        tabs.getTabAt(2)!!.select()
        assertTrue(AppDriver.texts(main).toString(), shows(main, "Lunes a viernes de 8 a 13"))
        // Back goes to the list, which stays open.
        (main as com.soltario.mobile.feature.MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(reaches(main, R.id.myVehiclesFragment))
        // Runs with a condition that never holds and then checks the destination again, so a
        // delayed navigation away from the list would fail the test.
        AppDriver.runUntil(2) { false }
        assertEquals(R.id.myVehiclesFragment, com.soltario.mobile.feature.Screen.nav(main).currentDestination?.id)
    }

    @Test
    fun authorisingThenRemovingADriverShowsEachResult() {
        val main = authorisedDrivers()
        authorise(main, "Tomás", "Pereyra", "20281234561")
        assertTrue(reaches(main, R.id.myVehicleEnableDriverSuccessFragment))
        // Authorising adds the CUIL to the server's driver list; the later removal takes it out
        // again while 27345678900 stays listed.
        assertTrue(drivers().contains("20281234561"))
        assertTrue(tap(main, main.getString(R.string.accept)))
        assertTrue(reaches(main, R.id.myVehicleEnableDriverFragment))
        scrollDown(main)
        // tap is given the driver's row, so only that row's deactivate button is pressed, and the
        // dialog's primaryAction confirms it.
        tap(driverRow(main, "Tomás Pereyra"), main.getString(R.string.vehicle_enable_driver_list_enable_button_deactivate))
        assertTrue(tapInDialog(main, R.id.primaryAction))
        assertTrue(reaches(main, R.id.myVehicleDisabledDriverSuccessFragment))
        assertFalse(drivers().contains("20281234561"))
        assertTrue(drivers().contains("27345678900"))
    }

    @Test
    fun aDriverAlreadyAuthorisedOrUnknownIsRefusedAndTheUserCanTryAgain() {
        val main = authorisedDrivers()
        authorise(main, "Joaquín", "Ibáñez", "20331112225")
        assertTrue(reaches(main, R.id.myVehicleEnableDriverErrorFragment))
        // Re-authorising a driver already listed must leave exactly one entry with that CUIL.
        assertEquals(1, Regex("\"cuil\":\"20331112225\"").findAll(drivers()).count())
        // "Try again" goes back to the form, which stays open for another CUIL (one the registry lacks).
        assertTrue(tap(main, main.getString(R.string.try_again)))
        assertTrue(reaches(main, R.id.myVehicleEnableDriverFragment))
        authorise(main, "Ana", "Gómez", "20111111112")
        assertTrue(reaches(main, R.id.myVehicleEnableDriverErrorFragment))
        assertFalse(drivers().contains("20111111112"))
    }

    @Test
    fun theInsurancePolicyDownloadsAsAPdfAndIsShared() {
        val main = ownedVehicle()
        main.findViewById<TabLayout>(R.id.tabsDetailVehicles)!!.getTabAt(1)!!.select()
        assertTrue(shows(main, "POL-778812"))
        assertTrue(tap({ main.findViewById<View>(R.id.pagerDetailVehicles)!! }, main.getString(R.string.download_credential)))
        // The PDF is expected in the app's private documents directory, named after the plate; the
        // test polls until the file exists and is not empty.
        val policy = File(main.getDir("documents", Context.MODE_PRIVATE), "seguro_automotor_AB123CD.pdf")
        assertTrue(AppDriver.runUntil { policy.exists() && policy.length() > 0 })
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text for
        // its header and the policy number.
        assertTrue(policy.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "POL-778812" in it })
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent's type must be
        // application/pdf.
        assertEquals("application/pdf", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
    }
}
