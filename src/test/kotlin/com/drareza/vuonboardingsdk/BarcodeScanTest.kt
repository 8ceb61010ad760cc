package com.drareza.vuonboardingsdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import com.drareza.capture.CameraController
import com.drareza.vuonboardingsdk.barcode.DocumentBarcodeActivity
import com.drareza.vuonboardingsdk.barcode.QRActivity
import com.drareza.vuonboardingsdk.document.PreviewActivity
import com.drareza.vuonboardingsdk.document.model.Document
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream
import java.time.Duration

/**
 * Robolectric's YuvImage writes no JPEG (compressToJpeg answers false); this stands in for the
 * platform's encoder: NV21 to pixels (BT.601), then Bitmap's own JPEG writer.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @RealObject
    lateinit var real: YuvImage

    @Implementation
    fun compressToJpeg(rect: Rect, quality: Int, stream: OutputStream): Boolean {
        // Rows are indexed with the image width as the stride, so the Y plane takes width times
        // height bytes and the interleaved chroma plane follows it.
        val w = real.width
        val d = real.yuvData
        val argb = IntArray(rect.width() * rect.height())
        for (y in rect.top until rect.bottom) for (x in rect.left until rect.right) {
            // c is the luma term scaled by 256, with 128 added for rounding. Y=16 gives c=128 and
            // Y=235 gives c=65390, which byte later turns into 0 and 255.
            val c = 298 * ((d[y * w + x].toInt() and 255) - 16) + 128
            // In NV21 each 2×2 block of pixels shares one chroma pair, at chroma row y/2 and
            // column x rounded down to even. For x=5 and y=3 the pair sits at offset w*h + w + 4.
            val uv = w * real.height + (y shr 1) * w + (x and 1.inv())
            // V comes first in each pair and U second, following NV21's order.
            val v = (d[uv].toInt() and 255) - 128
            val u = (d[uv + 1].toInt() and 255) - 128
            // The output is indexed relative to the rect while the input uses absolute
            // coordinates, so a rect away from the origin still fills argb from index 0.
            argb[(y - rect.top) * rect.width() + x - rect.left] =
                (0xff shl 24) or (byte(c + 409 * v) shl 16) or (byte(c - 100 * u - 208 * v) shl 8) or byte(c + 516 * u)
        }
        return Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }

    /**
     * Drops the 8 fractional bits and clamps the result, so 65390 becomes 255 and a negative sum
     * becomes 0.
     */
    private fun byte(value: Int) = (value shr 8).coerceIn(0, 255)
}

/**
 * The SDK's barcode and QR screens started by intent with their extras, in front of the stand-in
 * camera showing a printed code (stubs/camera/barcode), read by the stand-in Vision engine.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class, shadows = [ShadowYuvImage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeScanTest {

    @After
    fun reset() {
        CameraController.image = null
    }

    private fun <T : Activity> start(cls: Class<T>, code: String, extras: Intent.() -> Unit = {}): T {
        CameraController.image = "barcode/$code.png"
        val app = RuntimeEnvironment.getApplication()
        // Granted before setup, so the screen finds the permission in place when it starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get()
        // Robolectric's surface view makes no surface by itself: the preview's surface appears.
        val surface = activity.findViewById<ViewGroup>(R.id.preview)!!.getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        // Iterates over a copy, so callbacks that add or remove others while handling
        // surfaceCreated do not break the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return activity
    }

    // Frames and the screen's scan delay run on the wall clock.
    private fun runUntil(seconds: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        // Stops at the deadline without failing; the assertions that follow are what report a
        // timeout.
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theDniBarcodeReturnsTheDocumentData() {
        val activity = start(DocumentBarcodeActivity::class.java, "argentina_dni") {
            putExtra("scanCountry", Constants.Countries.ARGENTINA.ordinal)
            putExtra("barcodeDetectionMaximumWait", 5000)
        }
        runUntil(20) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PreviewActivity::class.java.name, preview.intent.component!!.className)
        // Answers the preview with correct=true, as the preview screen does when the user
        // confirms.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, Intent().putExtra("correct", true))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The activity's own result carries the parsed document as a serializable extra and the
        // barcode image as base64.
        val document = result.getSerializableExtra("key_document_data") as Document
        assertEquals("Nuevo", document.type)
        assertEquals("30123456", document.number)
        assertEquals("FERNANDEZ", document.lastNames)
        assertEquals("14/03/1984", document.birthdate)
        assertTrue(result.getStringExtra("key_document_barcode_base64")!!.isNotEmpty())
    }

    @Test
    fun aShortWaitStillReadsTheDniBarcodeBeforeTheCapture() {
        val activity = start(DocumentBarcodeActivity::class.java, "argentina_dni") {
            putExtra("scanCountry", Constants.Countries.ARGENTINA.ordinal)
            putExtra("barcodeDetectionMaximumWait", 1000)
        }
        // The loop also ends if the screen finishes without starting a preview, in which case the
        // assertion below fails. Even with a 1000 ms maximum wait, the code must be read first.
        runUntil(20) { activity.isFinishing || shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(PreviewActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun aQrReturnsItsText() {
        val activity = start(QRActivity::class.java, "qr")
        // A QR read finishes the screen itself, with no preview step, and returns the decoded text
        // under key_qr_data.
        runUntil(10) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("https://onboarding.service.example/operations/qr/7f3c2a", shadowOf(activity).resultIntent.getStringExtra("key_qr_data"))
    }
}
