package com.soltario.mobile.feature.vehicles

import android.app.Activity
import android.widget.EditText
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.feature.Screen.reaches
import com.soltario.mobile.feature.Screen.screen
import com.soltario.mobile.feature.Screen.scrollDown
import com.soltario.mobile.feature.Screen.shows
import com.soltario.mobile.feature.Screen.tap
import org.junit.After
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
