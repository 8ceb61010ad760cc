/*
 * Checks that home offers the notification-permission bottom sheet at most once a day, and that
 * granting the permission closes it. The test reaches the HomeFragment as the NavHostFragment's
 * primary navigation fragment and finds the sheet by its tag in home's child fragment manager.
 * After each step it idles the main looper, so fragment transactions finish before it looks again.
 * It moves the saved request date two days back through home's preference manager to make the
 * sheet due again.
 */
package com.soltario.mobile.feature.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.bottomsheet.BaseBottomSheetFragment
import com.soltario.mobile.feature.MainActivity
import com.soltario.mobile.feature.home.bottomsheet.NotificationPermissionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.server.TestBackend

@RunWith(AppTestRunner::class)
class NotificationPermissionTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun homeAsksForTheNotificationPermissionOnceADay() {
        val main = AppDriver.signIn() as MainActivity
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        fun sheet() = home.childFragmentManager.findFragmentByTag(BaseBottomSheetFragment.BOTTOM_SHEET_NOTIFICATION_PERMISSION) as NotificationPermissionBottomSheet?
        // The home tutorial's last step finishes it and offers the permission.
        fun finishTutorial() { HomeFragmentSupplier(home, 8).invoke(); shadowOf(Looper.getMainLooper()).idle() }

        finishTutorial()
        // Closing the sheet counts as this day's ask, so the second finishTutorial on the same day
        // must not show it.
        sheet()!!.binding.btClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet())
        finishTutorial()
        assertNull("asked twice the same day", sheet())

        // Stores the request time as a string of milliseconds two days before now, 2 × 86,400,000
        // ms, so the last ask counts as more than a day old.
        home.preferenceManager.put("REQUEST_PERMISSION_NOTIFICATION_DATE", "${System.currentTimeMillis() - 2 * 86_400_000L}")
        finishTutorial()
        sheet()!!.binding.btnPermission.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric records the permission request but does not answer it, so the test hands the
        // granted result back to the activity itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet())
    }
}
