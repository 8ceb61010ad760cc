/*
 * Wraps CameraController for a Vision detector: the Builder sets facing and focus mode, start
 * opens the camera on a surface and routes each preview frame to processFrame, which wraps it as
 * an NV21 Vision Frame with a rising id and calls detector.receiveFrame on a single-thread
 * executor. A busy flag, guarded by the object lock, lets one frame be in flight at a time. stop
 * shuts the executor and camera down so start can open them again; release also releases the
 * detector.
 */
package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;

import com.drareza.capture.CameraController;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens the SDK's camera (CameraController) and feeds its NV21 preview frames to a Vision detector
 * on one worker thread; frames arriving while the detector is busy are dropped.
 */
public class CameraSource {
    private final Context context;
    private final Detector<?> detector;
    private int facing;
    private String focusMode;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    private CameraController camera;
    private Size previewSize;
    private ExecutorService processor;
    private boolean busy;
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public static class Builder {
        /**
         * The builder writes straight into one instance, so build returns that same object each
         * time it is called.
         */
        private final CameraSource cameraSource;

        public Builder(Context context, Detector<?> detector) {
            cameraSource = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            cameraSource.focusMode = focusMode;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            cameraSource.requestedWidth = width;
            cameraSource.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            cameraSource.requestedFps = fps;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }

    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        // A second start while the camera is open returns at once and keeps the first surface.
        if (camera != null) {
            return this;
        }
        CameraController.CameraControllerBuilder builder = new CameraController.CameraControllerBuilder(context);
        builder.setCameraFacing(facing);
        camera = builder.build();
        camera.focusMode = focusMode;
        // The executor must exist before frames arrive, or processFrame drops them on its null
        // check.
        processor = Executors.newSingleThreadExecutor();
        camera.frameCallback = (data, width, height, rotation) -> processFrame(data, width, height);
        camera.start(surfaceHolder);
        // Taken after camera.start, so getPreviewSize returns null before any start.
        previewSize = camera.previewSize;
        return this;
    }

    private void processFrame(ByteBuffer data, int width, int height) {
        synchronized (this) {
            // Set under the lock and cleared in the worker's finally block, so at most one frame
            // is queued for or running in the detector; the rest are skipped, not queued.
            if (busy || processor == null || data == null) {
                return;
            }
            busy = true;
        }
        // Ids count frames handed on, not frames seen, so skipped frames leave no gaps.
        final int id = frameId++;
        processor.execute(() -> {
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(data, width, height, ImageFormat.NV21)
                        .setId(id)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                detector.receiveFrame(frame);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reset even when the detector throws, so one failing frame does not stop
                // detection.
                synchronized (CameraSource.this) {
                    busy = false;
                }
            }
        });
    }

    public synchronized void stop() {
        if (processor != null) {
            processor.shutdown();
            processor = null;
        }
        if (camera != null) {
            // Clearing the callback first keeps frames from reaching processFrame during
            // camera.stop.
            camera.frameCallback = null;
            camera.stop();
            camera = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public synchronized String getFlashMode() {
        if (camera == null || camera.camera == null) {
            // Without an open camera, or when the parameters report no mode, this reports off.
            return "off";
        }
        String mode = camera.camera.getParameters().getFlashMode();
        return mode == null ? "off" : mode;
    }

    public synchronized boolean setFlashMode(String mode) {
        if (camera == null || camera.camera == null) {
            // false means no camera is open and nothing was changed.
            return false;
        }
        Camera.Parameters parameters = camera.camera.getParameters();
        parameters.setFlashMode(mode);
        camera.camera.setParameters(parameters);
        return true;
    }
}
