package com.drareza.vuonboardingsdk.document.camera;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.drareza.capture.CameraController;
import com.drareza.capture.ImageUtils;
import com.drareza.vuonboardingsdk.R;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Base of the screens that analyse the camera preview. openCamera puts the screen's camera layout
 * (getLayoutId) into R.id.container and starts the camera on its preview surface; the first frame
 * gives the preview size (onPreviewSizeChosen), and each frame, while none is being processed, is
 * handed to processImage on the camera's thread, its ARGB pixels ready through getRgbBytes;
 * runInBackground runs work on the screen's one background thread until it is destroyed.
 */
public abstract class CameraActivity extends AppCompatActivity
        implements CameraController.FrameCallback, ImageReader.OnImageAvailableListener {

    /**
     * Both stay zero until the first frame arrives.
     */
    protected int previewWidth = 0;
    protected int previewHeight = 0;
    /** Set when the screen is to end; the next frame finishes it. */
    protected boolean finishRequested = false;

    private CameraController camera;
    private Handler handler;
    private HandlerThread handlerThread;
    private boolean isProcessingFrame = false;
    private int[] rgbBytes = null;
    private Runnable imageConverter;
    private Runnable postInferenceCallback;

    protected abstract void processImage();

    protected abstract void onPreviewSizeChosen(final Size size, final int rotation);

    protected abstract int getLayoutId();

    protected abstract Size getDesiredPreviewFrameSize();

    /**
     * Does nothing once a camera exists, or when the layout has no R.id.container, in which case a
     * later call can try again.
     */
    protected void openCamera() {
        ViewGroup container = findViewById(R.id.container);
        if (camera != null || container == null) {
            return;
        }
        getLayoutInflater().inflate(getLayoutId(), container, true);
        SurfaceView preview = findViewById(R.id.camera_preview);

        // The background thread exists before the camera starts, so runInBackground works from the
        // first frame.
        handlerThread = new HandlerThread("inference");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        camera = new CameraController.CameraControllerBuilder(this).build();
        camera.frameCallback = this;
        try {
            camera.start(preview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * A frame that comes while the last one is still being processed is dropped.
     */
    @Override
    public void onFrameAvailable(ByteBuffer frame, int width, int height, int rotation) {
        // Checked before the busy flag, so the screen ends even while a frame is still being
        // processed.
        if (finishRequested) {
            finish();
            return;
        }
        if (isProcessingFrame) {
            return;
        }
        // The storage is set up once, when the first frame tells the resolution.
        if (rgbBytes == null) {
            previewWidth = width;
            previewHeight = height;
            // Example: a 640x480 preview needs 307200 ints. Frames of another size later still use
            // this first size.
            rgbBytes = new int[width * height];
            onPreviewSizeChosen(new Size(width, height), rotation);
        }
        isProcessingFrame = true;
        // The frame is copied now and converted only when getRgbBytes is called.
        final byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        imageConverter = () -> ImageUtils.convertYUV420SPToARGB8888(bytes, previewWidth, previewHeight, rgbBytes);
        // The subclass must call readyForNextImage when it is done, or every later frame is
        // dropped.
        postInferenceCallback = () -> isProcessingFrame = false;
        processImage();
    }

    /**
     * Preview frames come through onFrameAvailable; an image reader's images are dropped.
     */
    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }

    /**
     * Converts on every call, so call it once per frame and only after the first frame has
     * arrived.
     */
    protected int[] getRgbBytes() {
        imageConverter.run();
        return rgbBytes;
    }

    protected void readyForNextImage() {
        if (postInferenceCallback != null) {
            postInferenceCallback.run();
        }
    }

    /**
     * Work posted before openCamera or after onDestroy is dropped, since the handler is null then.
     */
    protected synchronized void runInBackground(final Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    /**
     * Display rotation in degrees: 0, 90, 180 or 270.
     */
    protected int getScreenOrientation() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_90:
                return 90;
            default:
                return 0;
        }
    }

    /**
     * The tracker's debug drawing is off.
     */
    public boolean isDebug() {
        return false;
    }

    @Override
    protected synchronized void onDestroy() {
        // quitSafely lets work already posted finish; with handler null, later runInBackground
        // calls are dropped.
        if (camera != null) {
            camera.stop();
            handlerThread.quitSafely();
            handler = null;
        }
        super.onDestroy();
    }
}
