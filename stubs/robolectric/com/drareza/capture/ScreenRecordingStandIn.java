// STAND-IN (stubs/robolectric, Robolectric shadows for tests): the device's screen recording parts
// that the onboarding SDK's MediaRecordComponent drives: the media projection (the system's
// screen mirror, granted by its consent screen) and the video encoder behind MediaRecorder. The
// host has neither. The projection's virtual display is a display object with the recorder's
// surface and no system display behind it; the recorder keeps Robolectric's state checks, opens
// its output file at prepare as the platform does and, as it has no encoder, writes one line
// saying what it recorded (size, rate, time) when stopped.
package com.drareza.capture;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ScreenRecordingStandIn {

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long startedAt;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            try {
                new RandomAccessFile(getOutputPath(), "rw").close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileWriter out = new FileWriter(getOutputPath(), true)) {
                out.write("stand-in recording " + getVideoWidth() + "x" + getVideoHeight() + " at "
                        + getVideoFrameRate() + " fps, " + (System.currentTimeMillis() - startedAt) + " ms\n");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        private Context context;

        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
            this.context = context;
        }

        /**
         * Ignores size, dpi, flags and callback and wraps the default display; the platform makes
         * a new display of the requested size.
         */
        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
            return ReflectionHelpers.callConstructor(VirtualDisplay.class,
                    ClassParameter.from(DisplayManagerGlobal.class, null),
                    ClassParameter.from(Display.class, display),
                    ClassParameter.from(IVirtualDisplayCallback.class, null),
                    ClassParameter.from(Surface.class, surface));
        }

        /**
         * Does nothing here; the platform's stop ends the projection and calls registered
         * callbacks' onStop.
         */
        @Implementation
        protected void stop() {
        }
    }
}
