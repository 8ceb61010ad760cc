/*
 * A ViewGroup that owns a SurfaceView and starts a CameraController on it only when a source has
 * been set and the surface exists. Setting a source raises a start request; surface creation and
 * every layout pass retry the start, which also needs the CAMERA permission, and a successful
 * start clears the request. Layout scales the surface to cover the view at the preview's aspect
 * ratio and crops the overflow equally on both sides, and an optional GraphicOverlay gets the
 * preview size oriented to the screen.
 */
package com.drareza.vuonboardingsdk.document.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.drareza.capture.CameraController;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    private final Context context;
    private CameraController cameraSource;
    private GraphicOverlay overlay;
    private Integer orientationOverride;
    private final SurfaceView surfaceView;
    /**
     * True from a non-null setCameraSource until a start succeeds, which keeps repeated retries
     * from starting a running camera again.
     */
    private boolean startRequested;
    private boolean surfaceReady;

    public class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            CameraSourcePreview.this.surfaceReady = true;
            try {
                // Completes a start requested before the surface existed; an IOException is
                // dropped and the request stays pending for the next layout pass.
                CameraSourcePreview.this.startCameraIfReady();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            CameraSourcePreview.this.surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());
        this.addView(this.surfaceView);
    }

    public void setCameraSource(CameraController cameraSource) throws IOException {
        // A null source stops the current camera and drops any pending start, so the view ends
        // idle.
        if (cameraSource == null) {
            this.stopCamera();
            this.startRequested = false;
        }

        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            this.startRequested = true;
            this.startCameraIfReady();
        }

    }

    /**
     * The overlay is assigned before the source, so the start attempt made inside setCameraSource
     * already sizes it.
     */
    public void setCameraSourceWithOverlay(CameraController cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        this.setCameraSource(cameraSource);
    }

    // Starts the camera once a start was requested and the surface exists.
    private void startCameraIfReady() throws IOException {
        if (this.startRequested && this.surfaceReady) {
            // Without the permission (0 is PERMISSION_GRANTED) this returns with the request still
            // pending, so a later surface or layout event retries.
            boolean permission = ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0;
            if (!permission) {
                return;
            }

            this.cameraSource.start(this.surfaceView.getHolder());
            if (this.overlay != null) {
                Size size = this.cameraSource.previewSize;
                // Uses the short and long preview sides, so a 1920x1080 preview gives the overlay
                // 1080 by 1920 in portrait and 1920 by 1080 otherwise, however the source orders
                // them.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (this.isPortrait()) {
                    this.overlay.setImageInfo(min, max, this.cameraSource.rotation);
                } else {
                    this.overlay.setImageInfo(max, min, this.cameraSource.rotation);
                }

                this.overlay.clear();
            }

            this.startRequested = false;
        }

    }

    public void stopCamera() {
        if (this.cameraSource != null) {
            this.cameraSource.stop();
        }

    }

    public boolean isPortrait() {
        // Configuration orientation 1 is portrait and 2 is landscape; any other value, such as
        // undefined, counts as not portrait.
        int orientation = this.orientationOverride == null ? this.context.getResources().getConfiguration().orientation : this.orientationOverride;
        if (orientation == 2) {
            return false;
        } else if (orientation == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = 1920;
        int height = 1080;
        if (this.cameraSource == null || this.cameraSource.previewSize == null) {
            height = 1080;
        } else {
            Size size = this.cameraSource.previewSize;
            width = size.getWidth();
            height = size.getHeight();
        }

        // The preview size is read as landscape, so portrait swaps it: 1920x1080 becomes width
        // 1080, height 1920.
        if (this.isPortrait()) {
            int newWidth = height;
            height = width;
            width = newWidth;
        }

        // Scale the children to cover the view while keeping the preview aspect ratio, centering the overflow.
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        // The larger of the two scales is chosen so that the child covers both dimensions.
        // Example: a 1080x2000 view with a 1080x1920 preview gives 1.0 and about 1.042, so the
        // child is 1125 wide and 22 pixels are cropped from each side.
        float heightCoef = (float) layoutWidth / (float) width;
        float widthCoef = (float) layoutHeight / (float) height;
        int index;
        int childWidth;
        int childHeight;
        if (heightCoef > widthCoef) {
            childWidth = 0;
            childHeight = (int) ((float) height * heightCoef);
            index = (childHeight - layoutHeight) / 2;
            layoutHeight = childHeight;
            childHeight = index;
        } else {
            childHeight = 0;
            childWidth = (int) ((float) width * widthCoef);
            index = (childWidth - layoutWidth) / 2;
            layoutWidth = childWidth;
            childWidth = index;
        }

        for (index = 0; index < this.getChildCount(); ++index) {
            this.getChildAt(index).layout(childWidth * -1, childHeight * -1, layoutWidth - childWidth, layoutHeight - childHeight);
        }

        try {
            // Layout is one more retry point for a pending start; an IOException is dropped and
            // the request stays pending.
            this.startCameraIfReady();
        } catch (IOException ignored) {
        }

    }

    public void setOrientation(int orientation) {
        this.orientationOverride = orientation;
    }

}
