package com.soltario.mobile.feature.sections

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class ChargesTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun myChargesListsProgrammesAndTheirPayments() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis cobros")
        Screen.waitFor(activity, "Tarjeta Alimentar")
        Screen.tap(activity, "Tarjeta Alimentar")
        Screen.waitFor(activity, "Pago mensual")
    }
}
