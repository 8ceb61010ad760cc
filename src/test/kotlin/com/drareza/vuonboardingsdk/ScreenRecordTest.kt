/*
 * Checks that a capture screen cancels itself when the app is sent to the background, with the
 * selfie screen as the example. The test takes the screen through the lifecycle a Home press
 * causes, then reads the result it left.
 */
package com.drareza.vuonboardingsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.drareza.vuonboardingsdk.selfie.SelfieActivity
import com.soltario.mobile.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The SDK's capture screens (ScreenRecordActivity) while the app goes to the background.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenRecordTest {

    @Test
    fun goingToTheBackgroundAbortsTheCapture() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Focus is given after setup, so the later loss of focus is a change from a focused
        // window.
        val controller = Robolectric.buildActivity(SelfieActivity::class.java, Intent(app, SelfieActivity::class.java))
            .setup().windowFocusChanged(true)
        // Home: the window loses focus, then the screen stops.
        controller.windowFocusChanged(false).pause().stop()
        val activity = controller.get()
        // The cancellation shows as RESULT_CANCELED with the BACKGROUND_TASKING_ERROR code in the
        // result intent, both set by the time stop returns.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("BACKGROUND_TASKING_ERROR", shadowOf(activity).resultIntent.getStringExtra("errorCode"))
    }
}
