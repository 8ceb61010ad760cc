/*
 * Wraps one target object behind many single-method callback interfaces, so one class can serve as
 * an activity-result callback, a camera frame analyzer, an OkHttp listener factory and several
 * Apache Commons IO functions. Most methods cast target to the one type they need and forward the
 * call, while kind picks the branch in get and onActivityResult. The camera analyzer carries most
 * of the logic: it converts a YUV frame to an ARGB bitmap, runs the controller's detector on it,
 * and reports the best box through the controller's listener. Across frames it shares the
 * controller's task-started flags and detectionStart timestamp, and those decide when background
 * tasks start and when a capture fires.
 */
package app.bridge

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.DisplayMetrics
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.soltario.webkit.core.image.ImageSelector
import com.soltario.webkit.core.permission.RequestPermission
import com.drareza.capture.ActivityLauncher
import com.drareza.capture.BitmapTask
import com.drareza.capture.BitmapUtils2
import com.drareza.capture.CameraController2
import com.drareza.capture.DetectionModel
import com.drareza.capture.FrameBuffer
import com.drareza.capture.Listeners
import com.drareza.capture.ScreenRecordActivity
import java.io.RandomAccessFile
import java.util.Date
import java.util.Objects
import okhttp3.Call
import okhttp3.EventListener
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.input.CharSequenceInputStream
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper

/**
 * Each method casts target without a check, so pairing a method with the wrong target type throws
 * ClassCastException; kind matters only in get and onActivityResult.
 */
class CallbackAdapter(val target: Any?, val kind: Int)
    : ActivityResultCallback<Any?>,
      Listeners.Listener,
    ImageAnalysis.Analyzer,
    EventListener.Factory,
    IOFunction<Any?, Any?>,
    IOSupplier<Any?>,
    IOTriConsumer<Any?, Any?, Any?> {

    // The output stream getter of a ThresholdingOutputStream: always the byte array stream.
    override fun apply(t: Any?): Any? =
        target as UnsynchronizedByteArrayOutputStream

    /**
     * Returns the RandomAccessFile.read count for the range of t starting at offset u with length
     * v, which is -1 at end of file.
     */
    fun apply(t: Any?, u: Any?, v: Any?): Any? =
        (target as RandomAccessFile).read(t as ByteArray, u as Int, v as Int)

    /**
     * When the listener fires, it starts recording on the wrapped ScreenRecordActivity.
     */
    override fun onDone() {
        (target as ScreenRecordActivity).startRecording()
    }

    /**
     * Writes v bytes of t, starting at offset u, through the unchecked stream.
     */
    override fun accept(t: Any?, u: Any?, v: Any?) {
        (target as UncheckedFilterOutputStream).write(t as ByteArray, u as Int, v as Int)
    }

    /**
     * Every path ends by closing the proxy, which ImageAnalysis needs before it can deliver the
     * next frame.
     */
    override fun analyze(proxy: ImageProxy) {
        val controller = target as CameraController2
        if (proxy.image != null && controller.analyzing && controller.listener != null) {
            // A new FrameBuffer is made for each frame, and its pixel and plane arrays are sized
            // from this frame's dimensions and buffer capacities.
            val frame = FrameBuffer()
            val image = proxy.image
            val width = proxy.width
            val height = proxy.height
            if (frame.argb == null) {
                frame.argb = IntArray(width * height)
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Copies the YUV planes and converts them to ARGB pixels
            try {
                val planes = image!!.planes
                val planeData = frame.planes
                for (i in planes.indices) {
                    val buffer = planes[i].buffer
                    if (planeData[i] == null) {
                        planeData[i] = ByteArray(buffer.capacity())
                    }
                    buffer.get(planeData[i])
                }
                // Each chroma sample covers a 2x2 block of luma pixels, so the UV row and column
                // come from y shr 1 and x shr 1, scaled by the chroma strides.
                val yRowStride = planes[0].rowStride
                val uvRowStride = planes[1].rowStride
                val uvPixelStride = planes[1].pixelStride
                val yData = planeData[0]
                val uData = planeData[1]
                val vData = planeData[2]
                val argb = frame.argb
                var index = 0
                for (y in 0 until height) {
                    val yRow = yRowStride * y
                    val uvRow = (y shr 1) * uvRowStride
                    for (x in 0 until width) {
                        val uvOffset = (x shr 1) * uvPixelStride + uvRow
                        val luma = Math.max((yData[yRow + x].toInt() and 0xff) - 16, 0)
                        val u = (uData[uvOffset].toInt() and 0xff) - 128
                        val v = (vData[uvOffset].toInt() and 0xff) - 128
                        // Fixed-point math in which 262143 (2^18-1) is full channel range; the
                        // shifts below move the top 8 of 18 bits into each byte lane, and alpha is
                        // always 0xff.
                        val scaledLuma = luma * 1192
                        val red = v * 1634 + scaledLuma
                        val green = scaledLuma - v * 833 - u * 400
                        val blue = u * 2066 + scaledLuma
                        val clampedRed = if (red > 262143) 262143 else Math.max(red, 0)
                        val clampedGreen = if (green > 262143) 262143 else Math.max(green, 0)
                        val clampedBlue = if (blue > 262143) 262143 else Math.max(blue, 0)
                        // Worked example: luma byte 235 with u and v at 128 gives luma 219, scaled
                        // 261048 on all channels; shl 6 masked gives 0xFE0000, shr 2 masked gives
                        // 0xFE00, shr 10 gives 0xFE, so the pixel is 0xFFFEFEFE.
                        argb[index] = (clampedRed shl 6 and 0xff0000) or 0xff000000.toInt() or
                            (clampedGreen shr 2 and 0xff00) or (clampedBlue shr 10 and 0xff)
                        index++
                    }
                }
                bitmap.setPixels(argb, 0, width, 0, 0, width, height)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Rotates by 90 degrees before detection, so every later box and size is in
            // rotated-bitmap coordinates.
            val rotated = BitmapUtils2.rotate(bitmap, 90.0f)
            val builder = ImageProcessor.Builder()
            // Resizes to the detector's input size, then NormalizeOp(0, 255) maps pixel values
            // 0..255 to 0..1 floats for the FLOAT32 tensor.
            builder.add(ResizeOp(controller.detector.inputHeight, controller.detector.inputWidth, ResizeOp.ResizeMethod.BILINEAR))
            val normalizeOp = NormalizeOp(0.0f, 255.0f)
            builder.add(TensorOperatorWrapper(normalizeOp))
            val processor: ImageProcessor = builder.build()
            val input = TensorImage(DataType.FLOAT32)
            var processed: TensorImage? = input
            input.load(rotated)
            processed = processor.process(input)
            val tensorImage = processed
            val detection: DetectionModel.Detection?
            if (tensorImage != null) {
                val model = controller.detector
                // The interpreter writes into these arrays by output index: 0 boxes, 1 classes, 2
                // scores.
                val outputs = HashMap<Int, Any>()
                val boxes = model.boxes
                outputs[0] = boxes
                val classes = model.classes
                outputs[1] = classes
                val scores = model.scores
                outputs[2] = scores
                val inputs = arrayOf(tensorImage.tensorBuffer.buffer)
                model.interpreter.run(outputs, inputs)
                val candidates = ArrayList<DetectionModel.Detection>()
                // Reads the first 10 result slots; each box is ordered top, left, bottom, right,
                // and every coordinate is multiplied by inputWidth, so 0.25 with an input width of
                // 320 becomes 80.
                for (i in 0 until 10) {
                    val box = boxes[0][i]
                    val inputWidth = model.inputWidth
                    val left = box[1] * inputWidth
                    val top = box[0] * inputWidth
                    val right = box[3] * inputWidth
                    val bottom = box[2] * inputWidth
                    // Keeps only boxes that lie inside the model input
                    if (!(left < 0.0f) && !(top < 0.0f) && !(right < 0.0f) && !(bottom < 0.0f) &&
                        !(right - left + left > inputWidth) && !(bottom - top + top > model.inputHeight)
                    ) {
                        candidates.add(
                            DetectionModel.Detection(
                                scores[0][i], RectF(left, top, right, bottom),
                                if (classes[0][i] == 0.0f) DetectionModel.DocumentType.DOCUMENT
                                else DetectionModel.DocumentType.PASSPORT
                            )
                        )
                    }
                }
                // Keeps the highest score, and because the comparison is strictly greater, a tie
                // keeps the earlier candidate.
                if (candidates.size > 0) {
                    var best = candidates[0]
                    for (candidate in candidates) {
                        if (candidate.score > best.score) {
                            best = candidate
                        }
                    }
                    detection = best
                } else {
                    detection = null
                }
            } else {
                detection = null
            }
            val rect: RectF?
            if (detection != null) {
                // Maps model-input pixels back to the rotated bitmap; a 480-wide bitmap over a
                // 320-wide tensor gives scaleX 1.5.
                val scaleX = rotated.width.toFloat() / tensorImage!!.width
                val scaleY = rotated.height.toFloat() / tensorImage.height
                val location = detection.location
                rect = RectF(location.left * scaleX, location.top * scaleY, location.right * scaleX, location.bottom * scaleY)
            } else {
                rect = null
            }
            val accepted: Boolean
            if (rect != null) {
                // The option is a percentage, so 60 becomes a threshold of 0.6.
                val minimumScore = controller.config.options.detectionMinimumScore / 100.0f
                // Acceptance depends only on the score reaching the threshold.
                if (detection != null && detection.score >= minimumScore) {
                    val longSide: Float
                    val shortSide: Float
                    if (rect.width() > rect.height()) {
                        longSide = rect.width()
                        shortSide = rect.height()
                    } else {
                        longSide = rect.height()
                        shortSide = rect.width()
                    }
                    val ratio = 1.5f / (longSide / shortSide)
                    if (ratio >= 0.75f && ratio < 1.25f) {
                        val left = rect.left
                        if (rect.width() + left < rotated.width) {
                            rect.height()
                            rotated.height
                        }
                    }
                    accepted = true
                } else {
                    accepted = false
                }
                // Reports every located box, including rejected ones, together with its score and
                // the accepted flag.
                controller.listener.onDocumentDetected(rect, detection!!.score, accepted)
            } else {
                accepted = false
            }
            // Debug mode suppresses everything after detection reporting, so no tasks start and no
            // capture fires.
            if (!controller.config.options.isDebugMode && accepted) {
                controller.listener.onDocumentValid(true)
                // The copy outlives the recycled rotated bitmap and is shared by the background
                // tasks and onCaptureReady.
                val snapshot = Bitmap.createBitmap(rotated)
                rotated.recycle()
                // Each task index 0..3 starts at most once while its started flag stays set; the
                // flag is checked and set under controller.lock so concurrent frames cannot both
                // launch it, and index 0 also needs isFirstTaskEnabled.
                if (controller.isFirstTaskEnabled()) {
                    synchronized(controller.lock) {
                        if (!controller.firstTaskStarted) {
                            controller.firstTaskStarted = true
                            controller.firstExecutor.execute(BitmapTask(controller, snapshot, 0))
                        }
                    }
                }
                synchronized(controller.lock) {
                    if (!controller.secondTaskStarted) {
                        controller.secondTaskStarted = true
                        controller.secondExecutor.execute(BitmapTask(controller, snapshot, 1))
                    }
                }
                synchronized(controller.lock) {
                    if (!controller.thirdTaskStarted) {
                        controller.thirdTaskStarted = true
                        controller.thirdExecutor.execute(BitmapTask(controller, snapshot, 2))
                    }
                }
                synchronized(controller.lock) {
                    if (!controller.fourthTaskStarted) {
                        controller.fourthTaskStarted = true
                        controller.fourthExecutor.execute(BitmapTask(controller, snapshot, 3))
                    }
                }
                val type = detection!!.type
                controller.listener.onDocumentTypeDetected(type == DetectionModel.DocumentType.PASSPORT)
                val metrics = DisplayMetrics()
                controller.activity.windowManager.defaultDisplay.getMetrics(metrics)
                // Compares the box width, in rotated-bitmap pixels, against the display width less
                // 20 pixels.
                if (rect!!.width() >= metrics.widthPixels - 20) {
                    controller.listener.onDocumentTooClose()
                    // The null is replaced by a fresh time just below, so a too-close frame
                    // restarts the two-second wait instead of cancelling it.
                    controller.detectionStart = null
                }
                // Captures once the document has stayed valid for more than two seconds
                if (controller.detectionStart == null) {
                    controller.detectionStart = Date()
                } else if (Date().time - controller.detectionStart!!.time > 2000L) {
                    controller.detectionStart = null
                    // Resetting first means the next valid frame starts a new wait rather than
                    // firing again at once.
                    controller.listener.onCaptureReady(snapshot, proxy.imageInfo.rotationDegrees)
                }
            } else {
                // Any frame that is not accepted, or any frame in debug mode, clears the timer, so
                // the capture needs two seconds of continuous accepted frames.
                controller.detectionStart = null
                controller.listener.onDocumentValid(false)
            }
            proxy.close()
        } else {
            proxy.close()
        }
    }

    // The same listener for every call.
    override fun create(call: Call): EventListener =
        target as EventListener

    /**
     * Kinds 8, 9 and 10 pick a specific builder, and any other kind is treated as an
     * UncheckedFilterReader builder.
     */
    override fun get(): Any? = when (kind) {
        8 -> (target as CharSequenceInputStream.Builder).get()
        9 -> (target as UncheckedBufferedReader.Builder).get()
        10 -> (target as UncheckedFilterInputStream.Builder).get()
        else -> (target as UncheckedFilterReader.Builder).get()
    }

    override fun onActivityResult(result: Any?) {
        // Kind 0 handles a WebView file chooser, kind 1 handles a permission request, and any
        // other kind forwards to a launcher.
        when (kind) {
            0 -> {
                val selector = target as ImageSelector
                val activityResult = result as ActivityResult
                val resultCode = activityResult.resultCode
                val data = activityResult.data
                if (resultCode == Activity.RESULT_OK) {
                    val callback = selector.filePathCallback
                    if (callback != null) {
                        // A returned content URI is preferred and parsed with the WebView's
                        // standard parser; otherwise the selector's pending URI is delivered.
                        if (data != null && data.data != null) {
                            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                            selector.filePathCallback = null
                            return
                        }
                        Objects.toString(selector.pendingImageUri)
                        val uri = selector.pendingImageUri
                        // When neither URI exists, nothing is delivered, but the callback is still
                        // cleared below.
                        if (uri != null) {
                            callback.onReceiveValue(arrayOf(uri))
                        }
                    }
                    // Clearing the callback on every path means one chooser request gets at most
                    // one answer.
                    selector.filePathCallback = null
                    return
                }
                val callback = selector.filePathCallback
                // Delivering null on cancel or failure completes the page's pending file request
                // instead of leaving it open.
                callback?.onReceiveValue(null)
                selector.filePathCallback = null
            }
            1 -> {
                val permission = target as RequestPermission
                val granted = result as Boolean
                // Only a grant notifies the listeners; a denial calls none of them.
                if (granted) {
                    for (listener in permission.listeners) {
                        listener.onResult()
                    }
                } else {
                    permission.cameraPermission
                }
            }
            else -> {
                val callback = (target as ActivityLauncher).callback
                // Passes the raw result through unchanged, and does nothing if the launcher has no
                // callback.
                callback?.onActivityResult(result)
            }
        }
    }
}
