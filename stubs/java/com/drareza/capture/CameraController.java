// STAND-IN (stubs/): the device camera behind the onboarding SDK's document screens (the old
// android.hardware.Camera API in the SDK). There is no sensor here: once started on a preview
// surface it "shows" one image file, stubs/camera/<the static field, else document.image of
// camera.properties> (folder from -Dstub.camera), converting it to the NV21 bytes a camera preview
// delivers, and hands it to the frame callback every frame.interval.ms on a background thread.
// Without the file no frame comes. The builder's settings are kept but change nothing.
package com.drareza.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Properties;

public class CameraController extends CameraHolder {
    public interface FrameCallback {
        void onFrameAvailable(ByteBuffer frame, int width, int height, int rotation);
    }

    public static volatile String image;

    public final Object processorLock = new Object();
    public FrameCallback frameCallback;
    public String focusMode;
    public Size previewSize = new Size(1280, 720);
    public int rotation = 0;
    private int facing;
    private volatile boolean running;

    public void start(SurfaceHolder holder) throws IOException {
        Properties settings = CameraSource.settings();
        File image = new File(CameraSource.folder(), CameraController.image != null ? CameraController.image : settings.getProperty("document.image", "document/front.png"));
        Bitmap bitmap = image.exists() ? CameraSource.decode(image) : null;
        if (bitmap == null) return;
        previewSize = new Size(bitmap.getWidth(), bitmap.getHeight());
        byte[] nv21 = toNv21(bitmap);
        long interval = Long.parseLong(settings.getProperty("frame.interval.ms", "100"));
        running = true;
        Thread thread = new Thread(() -> {
            while (running) {
                FrameCallback callback = frameCallback;
                if (callback != null) {
                    synchronized (processorLock) {
                        callback.onFrameAvailable(ByteBuffer.wrap(nv21.clone()), previewSize.getWidth(), previewSize.getHeight(), rotation);
                    }
                }
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "stub-document-camera");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
    }

    // Full-resolution luma, then interleaved V/U for each 2x2 block (BT.601).
    private static byte[] toNv21(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = argb[y * width + x];
                int r = p >> 16 & 0xff, g = p >> 8 & 0xff, b = p & 0xff;
                out[y * width + x] = (byte) Math.max(0, Math.min(255, ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if (y % 2 == 0 && x % 2 == 0) {
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                }
            }
        }
        return out;
    }

    public static class CameraControllerBuilder {
        public final CameraController controller = new CameraController();
        public int portraitMode;

        public CameraControllerBuilder(Context context) {
        }

        public void useJpgFormat() {
        }

        public void setCameraFacing(int facing) {
            controller.facing = facing;
        }

        public void disableCameraSound() {
        }

        public void enableAutoFocus() {
        }

        public CameraController build() {
            return controller;
        }
    }
}
