/*
 * Runs the SDK's front and back document capture activities against a chosen camera image, with
 * their engines supplied as Robolectric shadows, and checks their results, error codes and
 * recorded video. start sets the image, makes sure ML Kit is initialised, launches the activity
 * with the tutorial off and Argentina as the scan country, and fires the preview surface's created
 * callbacks so capture begins; runUntil pumps frames in real time. askedOnce and keepTrying pair
 * up for the retry cases: the first waits for the single keep-trying dialog, the second swaps the
 * card and taps Ok. Every started screen is paused after the test, and the image is cleared.
 */
package com.drareza.vuonboardingsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.drareza.capture.BarcodeEngine
import com.drareza.capture.CameraController
import com.drareza.capture.DocumentFaceEngine
import com.drareza.capture.RenderScriptStandIn
import com.drareza.capture.ScreenRecordingStandIn
import com.drareza.vuonboardingsdk.document.DocumentBackActivity
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity
import com.drareza.vuonboardingsdk.document.PreviewActivity
import com.drareza.vuonboardingsdk.document.model.Document
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent
import com.drareza.vuonboardingsdk.document.utils.MediaRecorderService
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.soltario.mobile.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The SDK's document capture screens started by intent with their extras, in front of the
 * stand-in camera showing a card with its barcode (stubs/camera/document/dni_*.png), with the
 * stand-in YUV conversion, barcode and face engines (stubs/robolectric).
 */
@RunWith(AppTestRunner::class)
@Config(
    application = Application::class,
    shadows = [RenderScriptStandIn.AllocationStandIn::class, RenderScriptStandIn.YuvToRgbStandIn::class,
        BarcodeEngine::class, DocumentFaceEngine::class, ScreenRecordingStandIn.Recorder::class,
        ScreenRecordingStandIn.Projection::class],
    instrumentedPackages = ["com.google.mlkit.vision.barcode"],
)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentCaptureTest {

    /**
     * Every controller start builds goes here, so reset can pause each screen whatever the test's
     * outcome.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun reset() {
        // Leaving the screen stops its camera.
        screens.forEach { it.pause() }
        CameraController.image = null
    }

    private fun <T : Activity> start(type: Class<T>, card: String, extras: Intent.() -> Unit = {}): T {
        CameraController.image = "document/$card.png"
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The platform creates the app's providers when its process starts (here once a sandbox,
        // as ML Kit's context outlives a test); Robolectric only on first use.
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val intent = Intent(app, type).apply {
            putExtra("disableTutorial", true)
            // The country goes by its enum ordinal, so it depends on the order of
            // Constants.Countries.
            putExtra("scanCountryId", Constants.Countries.ARGENTINA.ordinal)
            extras()
        }
        val activity = Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()
        // The display gives the preview its surface, on which the camera starts.
        val surface = activity.findViewById<ViewGroup>(R.id.preview)!!.getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        // Robolectric's fake holder never fires its callbacks by itself, so the test calls
        // surfaceCreated on each registered one.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        return activity
    }

    // Frames come in real time and the screens time them by the wall clock.
    private fun runUntil(seconds: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        // At the deadline the loop just returns without failing; each caller checks the outcome
        // itself.
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theFrontReturnsTheBarcodeDataAndThePortrait() {
        val activity = start(DocumentFrontActivity::class.java, "dni_front") { putExtra("disablePreview", true) }
        // With disablePreview set, a complete capture finishes the activity straight away, so
        // isFinishing marks the result being set.
        runUntil(20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val document = result.getSerializableExtra("key_document_data") as Document
        assertEquals("30123456", document.number)
        assertEquals("PEREZ", document.lastNames)
        assertNotNull(result.getStringExtra("key_face_front_base64"))
        // Besides the result intent, the captured image is also kept in the Storage singleton.
        assertNotNull(Storage.getInstance().frontDocumentImageBase64)
    }

    // Shown a card its screen can't complete, it asks once whether to keep trying, while later
    // frames (each past the timeout) come in.
    private fun <T : Activity> askedOnce(type: Class<T>, card: String, extras: Intent.() -> Unit = {}): T {
        val activity = start(type, card) {
            putExtra("disablePreview", true)
            // A two-second timeout brings the question up well within the twenty-second wait.
            putExtra("captureTimeOutSeconds", 2)
            extras()
        }
        runUntil(20) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // About two more seconds of frames, each past the timeout, then come in; the count below
        // checks they opened no second dialog.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        return activity
    }

    // "Ok" on that question with the card that has what was missing in front of the camera.
    private fun keepTrying(activity: Activity, card: String) {
        // Swapped before tapping Ok, so the frames after the dialog show the complete card.
        CameraController.image = "document/$card.png"
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive)!!.performClick()
        runUntil(20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("30123456", (shadowOf(activity).resultIntent.getSerializableExtra("key_document_data") as Document).number)
    }

    @Test
    fun aFrontWithNoPortraitEndsWithItsErrorWhenTheUserGivesUp() {
        // dni_back shows no portrait, so the front screen ends up asking whether to keep trying.
        val activity = askedOnce(DocumentFrontActivity::class.java, "dni_back")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnNegative)!!.performClick()
        // Idling runs what the tap posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("DOCUMENT_FACE_NOT_FOUND", shadowOf(activity).resultIntent.getStringExtra("errorCode"))
        // The error comes back both as a code name and as a number, and both are checked.
        assertEquals(107, shadowOf(activity).resultIntent.getIntExtra("errorNumber", 0))
    }

    @Test
    fun aFrontWithNoPortraitKeepsTryingUntilACardWithOne() {
        keepTrying(askedOnce(DocumentFrontActivity::class.java, "dni_back"), "dni_front")
    }

    @Test
    fun aBackWithNoBarcodeKeepsTryingUntilACardWithOne() {
        // The argentina_front card has no barcode for the back screen to read.
        keepTrying(askedOnce(DocumentBackActivity::class.java, "argentina_front"), "dni_back")
    }

    // With dark detection on, a card in a dim room asks whether to keep trying ("Si").
    @Test
    fun aDarkBackKeepsTryingUntilALitCard() {
        // This extra turns dark detection on for this test, so the dim card brings up the
        // dark-image question.
        val activity = askedOnce(DocumentBackActivity::class.java, "argentina_front_dark") { putExtra("disableDarkDetection", false) }
        assertEquals("Imagen oscura", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        keepTrying(activity, "dni_back")
    }

    @Test
    fun theBackReturnsTheBarcodeData() {
        val activity = start(DocumentBackActivity::class.java, "dni_back") { putExtra("disablePreview", true) }
        runUntil(20) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val document = shadowOf(activity).resultIntent.getSerializableExtra("key_document_data") as Document
        assertEquals("30123456", document.number)
        assertEquals("Antiguo", document.type)
        assertNotNull(Storage.getInstance().backDocumentImageBase64)
    }

    @Test
    fun aRecordedCaptureLeavesTheVideoFile() {
        val app = RuntimeEnvironment.getApplication()
        // The device's storage has its camera folder.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs()
        val activity = start(DocumentBackActivity::class.java, "dni_back") { putExtra("enableScreenRecording", true) }
        // The user allows the storage, then the system's consent screen grants the projection.
        val storage = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // The request code has to match the one the activity asked with; two results of 0
        // (PERMISSION_GRANTED) answer as if the user allowed both permissions.
        activity.onRequestPermissionsResult(3, storage, intArrayOf(0, 0))
        var consent = shadowOf(activity).nextStartedActivityForResult
        // Other screens may be requested first, so requests are skipped until the one with the
        // media projection code; if none comes, the loop fails on a null.
        while (consent.requestCode != MediaRecordComponent.MEDIA_PROJECTION_REQUEST_CODE) consent = shadowOf(activity).nextStartedActivityForResult
        // The consent result carries the projection token under EXTRA_MEDIA_PROJECTION, here
        // filled with a plain Binder.
        val token = Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, Binder()) }
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent().putExtras(token))
        val service = shadowOf(app).nextStartedService
        assertEquals(MediaRecorderService::class.java.name, service.component!!.className)
        // The test creates the service itself and delivers the start command with the intent the
        // activity sent.
        Robolectric.buildService(MediaRecorderService::class.java, service).create().startCommand(0, 1)
        var preview = shadowOf(activity).nextStartedActivityForResult
        runUntil(20) {
            // Each pass takes the next started activity if none is held and drops it when it is
            // not the preview, so other requests are skipped until the preview appears.
            preview = preview ?: shadowOf(activity).nextStartedActivityForResult
            preview?.intent?.component?.className == PreviewActivity::class.java.name || run { preview = null; false }
        }
        // correct set to true answers the preview as accepted, after which the screen finishes
        // with the video path in its result.
        shadowOf(activity).receiveResult(preview!!.intent, Activity.RESULT_OK, Intent().putExtra("correct", true))
        runUntil(5) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val video = File(shadowOf(activity).resultIntent.getStringExtra(MediaRecordComponent.videoPath)!!)
        assertTrue(video.name, video.name.startsWith("Onboarding_CaptureBack_") && video.length() > 0)
    }
}
