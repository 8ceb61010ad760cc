/*
 * Starts the selfie screen under Robolectric with an intent of gesture timings, limits and
 * colours, then runs real time and the main looper together until the activity finishes. The
 * test's only lever on the outcome is the static CameraSource.pose: left null, the screen is
 * expected to return RESULT_OK with one selfie and some liveness frames in Storage; set to
 * "neutral", it is expected to cancel with MAX_RESETS_ERROR and no selfie.
 */
package com.drareza.vuonboardingsdk.selfie

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.drareza.capture.CameraSource
import com.drareza.vuonboardingsdk.Storage
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The SDK's selfie screen with the extras the app starts it with, in front of the stand-in camera
 * (stubs/camera): the stand-in person does what the screen asks, or only looks at the camera.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfieActivityTest {

    @After
    fun reset() {
        // The pose is static state set by a test, so it is cleared here to keep "neutral" from
        // carrying into the next test.
        CameraSource.pose = null
    }

    private fun intent(maxInactivitySeconds: Int, maxResetsBeforeBlock: Int): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Granted on the shadow application before the intent exists, so the permission already
        // holds when setup() creates the activity.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        return Intent(app, SelfieActivity::class.java).apply {
            putExtra("cameraFrames", 60)
            // Each gesture gets the same minimum and maximum, for example winkMinSeconds =
            // winkMaxSeconds = 3, so its time is fixed at 3 seconds.
            listOf("wink", "smile", "eyesClosed").forEach {
                putExtra("${it}MinSeconds", 3)
                putExtra("${it}MaxSeconds", 3)
            }
            putExtra("maxInactivitySeconds", maxInactivitySeconds)
            putExtra("maxResetsBeforeBlock", maxResetsBeforeBlock)
            putExtra("textColor", "#000000")
            putExtra("progressCirclesColor", "#37BBED")
            putExtra("centerProgressCircleColor", "#FF0000")
            putExtra("color", "#37BBED")
        }
    }

    // Frames come in real time, the screen's timers run on the main looper.
    private fun runUntilFinished(activity: Activity) {
        // Wall-clock cap of 60 seconds; the loop ends earlier as soon as the activity is
        // finishing.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            // Sleeping 50 ms of real time lets frames arrive, and advancing the looper by the same
            // 50 ms keeps the screen's timers in step with them.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun doingTheGesturesReturnsTheSelfieAndTheLivenessFrames() {
        // 60 seconds of allowed inactivity and 20 resets leave room for every gesture to complete.
        val activity = Robolectric.buildActivity(SelfieActivity::class.java, intent(60, 20)).setup().get()
        runUntilFinished(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, Storage.getInstance().selfies.size)
        assertTrue(Storage.getInstance().analysisSelfies.isNotEmpty())
    }

    @Test
    fun notDoingTheGesturesEndsTheCaptureWithoutSelfies() {
        CameraSource.pose = "neutral"
        // 5 seconds of inactivity and zero resets, so a face that only looks at the camera is
        // expected to end the capture well inside the 60-second loop.
        val activity = Robolectric.buildActivity(SelfieActivity::class.java, intent(5, 0)).setup().get()
        runUntilFinished(activity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The error code comes back as a string extra of the result intent, not as the result
        // code.
        assertEquals("MAX_RESETS_ERROR", shadowOf(activity).resultIntent.getStringExtra("errorCode"))
        assertTrue(Storage.getInstance().selfies.isEmpty())
    }
}
