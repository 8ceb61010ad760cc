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
class AboutUsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensWhatsNew() {
        val activity = AppDriver.signIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.menuFragment
        AppDriver.runUntil(3) { false }
        Screen.tap(activity, "Acerca de")
        Screen.waitFor(activity, "Versión 7.16.0")
        Screen.tap(activity, "Cómo usar esta app")
        AppDriver.runUntil(3) { false }
        assertEquals(R.id.homeFragment, Screen.nav(activity).currentDestination?.id)
    }
}
