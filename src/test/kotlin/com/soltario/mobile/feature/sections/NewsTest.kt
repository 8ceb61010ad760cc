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
class NewsTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun newsListOpensAnItem() {
        val activity = AppDriver.signIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.newsFragment
        Screen.waitFor(activity, "Nuevo calendario de vacunación")
        Screen.tap(activity, "Nuevo calendario de vacunación")
        Screen.waitFor(activity, "Consultá las vacunas")
        assertEquals(R.id.newsDetailFragment, Screen.nav(activity).currentDestination?.id)
    }
}
