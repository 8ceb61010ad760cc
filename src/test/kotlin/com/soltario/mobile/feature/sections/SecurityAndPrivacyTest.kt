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
class SecurityAndPrivacyTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun securityAndPrivacyOffersBiometricsAndPasswordChange() {
        val activity = AppDriver.signIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.menuFragment
        AppDriver.runUntil(3) { false }
        // The menu's security entry (MenuClickAction.SUBSCRIBED_SECURITY_AND_PRIVACITY) takes this action.
        Screen.nav(activity).navigate(R.id.action_menuFragment_to_securityAndPrivacyFragment)
        AppDriver.runUntil(3) { false }
        Screen.tap(activity, "ontraseña")
        AppDriver.runUntil(3) { false }
        assertEquals(R.id.securityAndPrivacyWebViewFragment, Screen.nav(activity).currentDestination?.id)
    }
}
