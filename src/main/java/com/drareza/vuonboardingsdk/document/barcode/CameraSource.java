package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens a camera and feeds its NV21 preview frames to a Vision detector on one worker thread;
 * frames arriving while the detector is busy are dropped.
 */
public class CameraSource {
    private final Context context;
    private final Detector<?> detector;
    private int facing;
    private String focusMode;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    private Camera camera;
    private Size previewSize;
    private ExecutorService processor;
    private boolean busy;
    private int frameId;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public static class Builder {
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
        if (camera != null) {
            return this;
        }
        camera = Camera.open(facing);
        if (camera == null) {
            throw new IOException("Could not open camera " + facing);
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            int best = Integer.MAX_VALUE;
            for (Camera.Size candidate : sizes) {
                int diff = Math.abs(candidate.width - requestedWidth) + Math.abs(candidate.height - requestedHeight);
                if (diff < best) {
                    best = diff;
                    size = candidate;
                }
            }
        }
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);
        previewSize = new Size(size.width, size.height);
        processor = Executors.newSingleThreadExecutor();
        camera.setPreviewCallback((data, cam) -> processFrame(data));
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
        return this;
    }

    private void processFrame(byte[] data) {
        synchronized (this) {
            if (busy || processor == null || data == null) {
                return;
            }
            busy = true;
        }
        final int width = previewSize.getWidth();
        final int height = previewSize.getHeight();
        final int id = frameId++;
        processor.execute(() -> {
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21)
                        .setId(id)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                detector.receiveFrame(frame);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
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
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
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
        if (camera == null) {
            return "off";
        }
        String mode = camera.getParameters().getFlashMode();
        return mode == null ? "off" : mode;
    }

    public synchronized boolean setFlashMode(String mode) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }
}
