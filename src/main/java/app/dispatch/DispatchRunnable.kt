/*
 * Performs one action, chosen by [kind], on the thread that calls run. The actions are enabling a
 * dialog gesture, replacing web-view session cookies, binding the back camera's preview and
 * analysis, pushing a value into one of three activities, or reading into a buffer. Casts of
 * [target] and [argument] happen inside run, so a mismatched pair throws from run rather than at
 * construction. An instance keeps no state of its own, so running it again repeats the same
 * action.
 */
package app.dispatch

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.bridge.CallbackAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.soltario.uikitmobile.dialog.DialogGesture
import com.soltario.webkit.core.cookie.adder.CookieAdderImpl
import com.soltario.webkit.core.cookie.adder.CookieRemovalCallback
import com.soltario.webkit.core.cookie.model.Cookie
import com.drareza.capture.CameraController2
import com.drareza.capture.FocusTouchListener
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDResultActivity
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDResultFailedActivity
import com.drareza.vuonboardingsdk.selfie.SelfieActivity
import unnamed.BuildHelpers
import org.apache.commons.io.input.ReadAheadInputStream

// Runs one of several small tasks; [kind] selects which one and what [target] and [argument] are.
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                DialogGesture.allowGestureOn(target as Dialog, argument as View)
            }
            1 -> {
                val cookieAdder = target as CookieAdderImpl
                val cookies = argument as List<out Cookie>
                val cookieManager = cookieAdder.cookieManager

                // Removal of session cookies is requested and flushed before any cookie from the
                // list is set.
                cookieManager.removeSessionCookies(CookieRemovalCallback())
                cookieManager.flush()

                for (cookie in cookies) {
                    val cookieString = cookie.toString()
                    val domain = if (cookie.secure) {
                        BuildHelpers.appendString("https://", cookie.domain)
                    } else {
                        cookie.domain
                    }
                    cookieManager.setCookie(domain, cookieString)
                }
                // A second flush writes out the cookies just set, and an empty list still clears
                // session cookies.
                cookieManager.flush()
            }
            2 -> {
                val cameraController = target as CameraController2
                val cameraProviderFuture = argument as ListenableFuture<ProcessCameraProvider>

                val previewView = cameraController.previewView
                val activity = cameraController.activity

                // Landscape targets 1920x1080 and every other orientation 1080x1920. Preview and
                // analysis share this size and the current display rotation.
                val size = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Size(1920, 1080)
                } else {
                    Size(1080, 1920)
                }

                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val rotation = windowManager.defaultDisplay.rotation

                try {
                    // get() blocks until the provider future completes. A failure there or during
                    // binding is only printed, which leaves no camera bound and no touch listener
                    // set.
                    val cameraProvider = cameraProviderFuture.get()

                    val preview = Preview.Builder()
                        .setTargetResolution(size)
                        .setTargetRotation(rotation)
                        .build()
                        .also { it.setSurfaceProvider(previewView.surfaceProvider) }

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so no
                    // backlog of frames builds up.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .setTargetResolution(size)
                        .setTargetRotation(rotation)
                        .build()
                        .also { it.setAnalyzer(cameraController.analyzerExecutor, CallbackAdapter(cameraController, 4)) }

                    // Unbinding first removes use cases from any earlier bind, so running this
                    // again rebinds instead of adding to the existing set.
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis)

                    // The touch listener needs the bound camera's control, so it can be attached
                    // only after binding succeeds.
                    previewView.setOnTouchListener(FocusTouchListener(cameraController, camera.cameraControl))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                FlexibleIDResultActivity.invokeShowFaceImage(target as FlexibleIDResultActivity, argument as Bitmap)
            }
            4 -> {
                FlexibleIDResultFailedActivity.invokeShowErrorMessage(target as FlexibleIDResultFailedActivity, argument as String)
            }
            5 -> {
                SelfieActivity.invokeUpdateProgressPercent(target as SelfieActivity, argument as Double)
            }
            else -> {
                (target as ReadAheadInputStream).read(argument as ByteArray)
            }
        }
    }
}
