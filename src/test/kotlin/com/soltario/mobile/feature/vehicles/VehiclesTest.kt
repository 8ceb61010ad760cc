package com.soltario.mobile.feature.vehicles

import android.app.Activity
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.FamilyDriver.reaches
import com.soltario.mobile.feature.FamilyDriver.screen
import com.soltario.mobile.feature.FamilyDriver.scrollDown
import com.soltario.mobile.feature.FamilyDriver.shows
import com.soltario.mobile.feature.FamilyDriver.tap
import com.soltario.mobile.feature.FamilyDriver.tapInDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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

    /** Opens the owned vehicle's detail and, on its card tab, the authorised drivers. */
    private fun authorisedDrivers(): Activity {
        val main = myVehicles()
        tap(main, "AB123CD")
        assertTrue(reaches(main, R.id.myVehicleDetailMineFragment))
        // The card's row opens when its header is tapped, showing its buttons.
        tap({ main.findViewById<android.view.View>(R.id.pagerDetailVehicles)!! }, main.getString(R.string.my_vehicles_detail_green_card))
        assertTrue(tap(main, main.getString(R.string.my_vehicles_green_card_enable_driver)))
        assertTrue(reaches(main, R.id.myVehicleEnableDriverFragment))
        assertTrue(shows(main, main.getString(R.string.vehicle_enable_driver_list_enable_title)))
        scrollDown(main)
        assertTrue(AppDriver.texts(main).toString(), shows(main, "Joaquín Ibáñez"))
        return main
    }

    private fun authorise(main: Activity, names: String, surname: String, cuil: String) {
        main.findViewById<EditText>(R.id.name)!!.setText(names)
        main.findViewById<EditText>(R.id.surname)!!.setText(surname)
        main.findViewById<EditText>(R.id.cuil)!!.setText(cuil)
        main.findViewById<android.view.View>(R.id.btnEnableDriver)!!.performClick()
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
        main.findViewById<EditText>(R.id.etEnterNumberCard)!!.setText("55667788")
        main.findViewById<android.view.View>(R.id.btnActivateCard)!!.performClick()
        assertTrue(reaches(main, R.id.myVehicleDetailMineFragment))
        assertTrue(TestBackend.get("30123456", "/dnrpa/api/v2/vehiculos").contains("\"numero_cedula\":\"55667788\",\"tipo_cedula\":\"AZUL\",\"habilitada\":true"))
    }

}
