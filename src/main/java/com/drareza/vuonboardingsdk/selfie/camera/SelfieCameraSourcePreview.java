/*
 * Hosts one SurfaceView and binds a CameraSource's preview to it, optionally passing the preview
 * geometry to a GraphicOverlay. Binding waits on two flags: start sets startPending, the surface
 * callback sets surfaceAvailable, and startIfReady binds only when both are true and camera
 * permission is granted. startIfReady is called again from surfaceCreated and from each onLayout,
 * so whichever of these events comes last does the binding. onLayout scales every child to cover
 * the whole view at the preview's aspect ratio and centres it, cropping the overflow.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.drareza.capture.CameraSource;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;

import java.io.IOException;

public class SelfieCameraSourcePreview extends ViewGroup {
    private final Context context;

    private final SurfaceView surfaceView;
    /**
     * Cleared only after a successful bind. It stays true while permission is missing or binding
     * throws, so later layouts and surface creation try again.
     */
    private boolean startPending;
    private boolean surfaceAvailable;

    private CameraSource cameraSource;

    private GraphicOverlay overlay;

    public SelfieCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        startPending = false;
        surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceStateCallback());

        addView(surfaceView);
    }

    /**
     * Sets the camera source and attaches it to the preview surface once the surface is available
     */
    public void start(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            release();
        }

        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            startPending = true;
            startIfReady();
        }
    }

    /**
     * Sets the overlay and then the camera source, as in {@link #start(CameraSource)}
     */
    public void startWithOverlay(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        // The overlay is stored first so that startIfReady, which start may run at once, already
        // sees it.
        this.overlay = overlay;
        start(cameraSource);
    }

    private boolean isPortrait() {
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        return false;
    }

    private void startIfReady() throws IOException {
        if (startPending && surfaceAvailable) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            cameraSource.setPreviewDisplay(surfaceView.getHolder());

            if (overlay != null) {
                // Example: a 640x480 preview gives min 480 and max 640, so in portrait the overlay
                // is told 480x640 and otherwise 640x480.
                Size size = cameraSource.previewSize;
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());

                if (isPortrait()) {
                    // Swap width and height sizes when in portrait, since it will be rotated by 90 degrees
                    overlay.setImageInfo(min, max, cameraSource.rotation);
                } else {
                    overlay.setImageInfo(max, min, cameraSource.rotation);
                }

                overlay.clear();
            }

            startPending = false;
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = 320;
        int height = 240;
        if (cameraSource != null) {
            Size size = cameraSource.previewSize;
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        // Swap width and height sizes when not in portrait
        if (!isPortrait()) {
            int tmp = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = tmp;
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Computes height and width for potentially doing fit width.
        int viewHeight = layoutHeight;
        int viewWidth = layoutWidth;

        // Find if fit width or fit height.
        float widthRatio = (float) layoutWidth / (float) height;
        // After the swap, height is the preview side laid across the view and width the side laid
        // down it, so each ratio is the scale at which one axis fills exactly.
        float heightRatio = (float) layoutHeight / (float) width;

        // The larger scale is used so both axes cover the view and the other axis overflows. For
        // example, a 1080x1920 portrait view with a 640x480 preview gives ratios 2.25 and 3.0, so
        // it fits height and viewWidth becomes 480 × 3.0 = 1440.
        if (widthRatio > heightRatio) {
            // Fit width
            viewHeight = (int) ((float) width * widthRatio);
        } else {
            // Fit height
            viewWidth = (int) ((float) height * heightRatio);
        }

        // Half the overflow is shifted off each side to centre the child. In the example shiftX is
        // (1440 - 1080) / 2 = 180, so children span -180 to 1260 horizontally and both edges are
        // cropped.
        int shiftX = (viewWidth - layoutWidth) / 2;
        int shiftY = (viewHeight - layoutHeight) / 2;

        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-1 * shiftX, -1 * shiftY, viewWidth - shiftX, viewHeight - shiftY);
        }

        // onLayout cannot throw IOException, so a failed bind is dropped here and startPending
        // stays set for the next attempt.
        try {
            startIfReady();
        } catch (IOException e) {
        }
    }

    public class SurfaceStateCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException ignore) {
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag is cleared: the camera is not stopped and startPending is not set
            // again. A recreated surface is therefore bound only after another call to start.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}
