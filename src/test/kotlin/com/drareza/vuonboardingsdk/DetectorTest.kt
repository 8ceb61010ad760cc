/*
 * Runs the SDK's document detection activity against a camera image chosen per test and checks
 * what it hands back. start picks the card image, grants the camera permission and launches the
 * activity with tutorial and audio off plus each test's extras; runUntil then pumps the main
 * looper in real time until a condition holds. The tests cover a finished capture returning its
 * result, a cancelled preview restarting the capture, and a front card going on through the
 * tutorial and barcode scan before its result is set. The image is cleared after each test.
 */
package com.drareza.vuonboardingsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.drareza.capture.CameraController
import com.drareza.vuonboardingsdk.document.DetectorActivity
import com.drareza.vuonboardingsdk.document.PreviewActivity
import com.drareza.vuonboardingsdk.document.TutorialActivity
import com.drareza.vuonboardingsdk.document.model.Document
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The SDK's document detector started by intent with its extras, in front of the stand-in camera
 * showing a card (stubs/camera/document) and with the stand-in detection model.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectorTest {

    @After
    fun reset() {
        // CameraController.image is static, so clearing it keeps one test's card from showing in
        // the next.
        CameraController.image = null
    }

    private fun start(card: String, extras: Intent.() -> Unit): Activity {
        // Set before the activity is built, so the camera shows this card from its start.
        CameraController.image = "document/$card.png"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val intent = Intent(app, DetectorActivity::class.java).apply {
            putExtra("showTutorial", false)
            putExtra("enableAudio", false)
            // The test's extras are applied last, so they can override the two defaults above.
            extras()
        }
        return Robolectric.buildActivity(DetectorActivity::class.java, intent).setup().get()
    }

    // Frames come in real time and the detector times them by the wall clock.
    private fun runUntil(seconds: Long, done: () -> Boolean) {
        // Sleeping lets the real-time frame source deliver, and idling the looper by 50 ms runs
        // what those frames posted; at the deadline the loop just returns without failing, so each
        // caller makes its own assertion afterwards.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aCardHeldStillReturnsTheDetectedDocument() {
        val activity = start("argentina_back") {
            putExtra("documentSide", "back")
            putExtra("showPreview", false)
        }
        // With the preview off, a detected card makes the activity set its result and finish, so
        // isFinishing marks the result being ready.
        runUntil(20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("argentina_back", shadowOf(activity).resultIntent.getStringExtra("key_detected_document_name"))
        assertNotNull(Storage.getInstance().backDocumentImageBase64)
    }

    @Test
    fun leavingThePreviewGoesBackToTheCapture() {
        val activity = start("argentina_back") { putExtra("documentSide", "back") }
        // With the preview left on, a detected card starts the preview screen for a result instead
        // of finishing.
        runUntil(20) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PreviewActivity::class.java.name, preview.intent.component!!.className)
        // A cancelled preview has to send the detector back to capturing, which shows as a second
        // preview request for the same card.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_CANCELED, null)
        runUntil(20) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(PreviewActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aCardWithABarcodeGoesOnToTheBarcodeScan() {
        val activity = start("argentina_front") { putExtra("showPreview", false) }
        runUntil(20) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val tutorial = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TutorialActivity::class.java.name, tutorial.intent.component!!.className)
        // The tutorial answering complete lets the detector start the barcode scanner at once, so
        // its request is read with no waiting.
        shadowOf(activity).receiveResult(tutorial.intent, Activity.RESULT_OK, Intent().putExtra("complete", true))
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals("PDF_417", scan.intent.getStringExtra("SCAN_FORMATS"))
        // The library's scanner screen (a camera) answers what it read on the card.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "00123456789@PEREZ@JUAN"))
        // The scanner's answer alone completes the capture: the result is set with no further
        // frames, and the text read comes back as the Document's raw value.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("argentina_front", result.getStringExtra("key_detected_document_name"))
        assertEquals("00123456789@PEREZ@JUAN", (result.getSerializableExtra("key_document_data") as Document).rawValue)
    }
}
