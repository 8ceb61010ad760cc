/*
 * Starts the barcode CameraSource on a child SurfaceView once a start has been requested and the
 * surface exists; start, surfaceCreated and onLayout each try, so whichever comes last triggers
 * it. After starting, it gives the overlay the preview size turned to the screen orientation and
 * clears old graphics. stop halts the camera but keeps it for another start; release frees it and
 * drops the reference.
 */
package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the barcode camera source in a SurfaceView and sizes the overlay to its preview.
 */
public class BarcodeCameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private BarcodeGraphicOverlay overlay;

    public BarcodeCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface may come after start was called, so this completes a pending start.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException ignored) {
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, BarcodeGraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        // A null source stops the current one first; it is not released here.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // A 1024x768 preview gives setCameraInfo(768, 1024) in portrait and (1024, 768) in
                // landscape.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortrait()) {
                    overlay.setCameraInfo(min, max);
                } else {
                    overlay.setCameraInfo(max, min);
                }
                overlay.clear();
            }
            // Cleared only after start succeeds; if start throws, the request stays pending and
            // the next surface or layout event tries again.
            startRequested = false;
        }
    }

    private boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); ++i) {
            // Every child, the surface view included, fills the whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            // Layout can be the last of the three events, so it also tries a pending start.
            startIfReady();
        } catch (IOException ignored) {
        }
    }
}
