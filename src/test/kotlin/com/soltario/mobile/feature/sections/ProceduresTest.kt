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
class ProceduresTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun myProceduresShowsTheSubsidyLevel() {
        val activity = AppDriver.signIn()
        Screen.tap(activity, "Mis trámites")
        Screen.waitFor(activity, "Solicitud de subsidio")
        Screen.waitFor(activity, "Luz - Gas - Garrafa")
    }
}
