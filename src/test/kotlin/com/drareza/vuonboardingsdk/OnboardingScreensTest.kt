package com.drareza.vuonboardingsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.SurfaceView
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import com.drareza.capture.BarcodeEngine
import com.drareza.capture.CameraController
import com.drareza.capture.DocumentFaceEngine
import com.drareza.capture.RenderScriptStandIn
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity
import com.drareza.vuonboardingsdk.document.PreviewActivity
import com.drareza.vuonboardingsdk.document.TutorialActivity
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentProcessingActivity
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDResultActivity
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDTutorialActivity
import com.drareza.vuonboardingsdk.selfie.SelfieResultActivity
import com.drareza.vuonboardingsdk.webFlow.WebFlowActivity
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.soltario.mobile.AppDriver
import com.soltario.mobile.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The onboarding SDK's screens as a host app starts them: by intent with their extras, each
 * returning its result.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingScreensTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit): T {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        // Idling runs anything the click posted to the main thread before the assertions read the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun previewReturnsThatThePhotoIsCorrect() {
        // The photo is a stub PNG read from disk and passed as base64, the way a caller hands over
        // a capture.
        val photo = Base64.encodeToString(File("stubs/camera/user/neutral.png").readBytes(), Base64.DEFAULT)
        val activity = start(PreviewActivity::class.java) { putExtra("base64Image", photo) }
        click(activity, R.id.tv_next)
        // Next opens a confirmation dialog, and its positive button is what sets the result.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("correct", false))
    }

    @Test
    fun tutorialReturnsComplete() {
        val activity = start(TutorialActivity::class.java) {
            putExtra("tutorialTitle", "Frente del documento")
            putExtra("tutorialNextButtonText", "Siguiente")
            putExtra("image", "document_front.gif")
        }
        // The title comes from the tutorialTitle extra.
        assertEquals("Frente del documento", activity.findViewById<android.widget.TextView>(R.id.textView_tutorial_title)!!.text)
        click(activity, R.id.tv_next)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("complete", false))
    }

    @Test
    fun selfieResultAsksToRestart() {
        val activity = start(SelfieResultActivity::class.java) { putExtra("helpMessages", arrayOf("Sonreí")) }
        click(activity, R.id.button_result_restart)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("restart", false))
    }

    @Test
    fun selfieResultShowsTheTutorialLinkWhenAskedTo() {
        val activity = start(SelfieResultActivity::class.java) {
            putExtra("helpMessages", arrayOf("Sonreí"))
            // showTutorial is an int flag, and 1 makes the tutorial link visible.
            putExtra("showTutorial", 1)
        }
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.textView_tutorial)!!.visibility)
    }

    @Test
    fun flexibleIdTutorialProcessingAndResultReturnTheirResults() {
        val tutorial = start(FlexibleIDTutorialActivity::class.java) {}
        click(tutorial, R.id.btnOk)
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).resultCode)
        // A captured front with no face on it: the processing ends, the result screen says so.
        Storage.getInstance().setFrontFaceImageBase64(null)
        Storage.getInstance().setFrontDocumentImageBase64(Base64.encodeToString(File("stubs/camera/user/neutral.png").readBytes(), Base64.DEFAULT))
        val processing = start(FlexibleIDDocumentProcessingActivity::class.java) {}
        AppDriver.runUntil { processing.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(processing).resultCode)
        // The result screen reads the same Storage and shows the face-not-found notice.
        val result = start(FlexibleIDResultActivity::class.java) {}
        AppDriver.runUntil { result.findViewById<android.view.View>(R.id.tvFaceNotFound)!!.visibility == android.view.View.VISIBLE }
        click(result, R.id.btnContinue)
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
    }

    @Test
    @Config(shadows = [RenderScriptStandIn.AllocationStandIn::class, RenderScriptStandIn.YuvToRgbStandIn::class,
        BarcodeEngine::class, DocumentFaceEngine::class], instrumentedPackages = ["com.google.mlkit.vision.barcode"])
    fun flexibleIdResultShowsTheCapturedDocument() {
        // The front is captured on the stand-in camera and engines (as in DocumentCaptureTest).
        CameraController.image = "document/dni_front.png"
        // MlKitContext.getInstance throws until ML Kit is initialised, so its init provider runs
        // only then, and a second test in the same process does not initialise it twice.
        if (runCatching { MlKitContext.getInstance() }.isFailure) Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(DocumentFrontActivity::class.java, Intent(app, DocumentFrontActivity::class.java).apply {
            // The tutorial and preview are turned off, so the screen finishes right after the
            // capture.
            putExtra("disableTutorial", true)
            putExtra("disablePreview", true)
            putExtra("scanCountryId", Constants.Countries.ARGENTINA.ordinal)
        }).setup()
        val front = screen.get()
        val surface = front.findViewById<ViewGroup>(R.id.preview)!!.getChildAt(0) as SurfaceView
        // surfaceCreated is fired by hand, because no real surface appears under Robolectric.
        shadowOf(surface).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
        AppDriver.runUntil { front.isFinishing }
        // Leaving the screen stops its camera.
        screen.pause()
        // The image is cleared only after the pause has stopped the camera.
        CameraController.image = null
        assertEquals(Activity.RESULT_OK, shadowOf(front).resultCode)
        // The result screen shows the names and number read from the captured front.
        val result = start(FlexibleIDResultActivity::class.java) {}
        fun text(id: Int) = result.findViewById<android.widget.TextView>(id)!!.text.toString()
        assertEquals(listOf("JUAN", "PEREZ", "30123456"), listOf(text(R.id.tvName), text(R.id.tvLastName), text(R.id.tvDocument)))
    }

    @Test
    fun webFlowGrantsTheCameraToItsOriginOnlyAndReturnsTheCancel() {
        val url = "https://onboarding.service.example/vu/flow"
        val activity = start(WebFlowActivity::class.java) { putExtra("webFlowUrl", url) }
        val web = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val granted = mutableListOf<String>()
        // Each ask hands the chrome client a video-capture request from one origin; grant records
        // that origin and deny records nothing.
        fun ask(origin: String) = shadowOf(web).webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>?) { granted += origin }
            override fun deny() {}
        })
        ask("https://onboarding.service.example/")
        ask("https://other.example/")
        // Idling lets a grant posted to the main thread run before the list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only the flow's own origin is granted, and the other origin's request is not.
        assertEquals(listOf("https://onboarding.service.example/"), granted)
        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The cancel also carries errorNumber 501, and the default of 0 makes a missing extra fail
        // the check.
        assertEquals(501, shadowOf(activity).resultIntent.getIntExtra("errorNumber", 0))
    }
}
