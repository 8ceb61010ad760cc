// STAND-IN (stubs/): the device camera behind the onboarding SDK's selfie screen. There is no sensor
// here: it "shows" the small image files of stubs/camera (folder from -Dstub.camera), the one of the
// person in front of it holding a pose, at the requested frames per second (frame.interval.ms in
// stubs/camera/camera.properties overrides it), and hands each image with the stand-in face
// engine's scores (FaceEngine) to the listener on the UI thread. The person is "person" of the
// settings (or the static field); the pose is the static field, or, when it is null, what the
// screen's instruction asks (follow.<pose>=<instruction text> in the settings).
package com.drareza.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.drareza.vuonboardingsdk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public class CameraSource {
    public interface FrameListener {
        void onFrame(Bitmap image, Frame face);
    }

    public static volatile String person;
    public static volatile String pose;

    public Size previewSize = new Size(480, 640);
    public int rotation = 0;

    private final Activity activity;
    private final FrameListener listener;
    private final long intervalMs;
    private volatile boolean running;
    private SurfaceHolder display;

    public CameraSource(Activity activity, FrameListener listener, int fps) {
        this.activity = activity;
        this.listener = listener;
        long interval = 1000L / Math.max(fps, 1);
        this.intervalMs = Long.parseLong(settings().getProperty("frame.interval.ms", String.valueOf(interval)));
    }

    public static File folder() {
        return new File(System.getProperty("stub.camera", "stubs/camera"));
    }

    public static Properties settings() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new File(folder(), "camera.properties"))) {
            properties.load(in);
        } catch (IOException e) {
            // No settings: defaults apply.
        }
        return properties;
    }

    // Read as bytes: decoding from a file path needs the JDK's file descriptor internals.
    public static Bitmap decode(File image) {
        try {
            byte[] bytes = Files.readAllBytes(image.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        display = holder;
    }

    public void start() {
        running = true;
        Thread thread = new Thread(() -> {
            Properties settings = settings();
            int index = 0;
            while (running) {
                String who = person != null ? person : settings.getProperty("person", "user");
                String what = pose != null ? pose : followInstruction(settings);
                File image = new File(new File(folder(), who), what + ".png");
                if (!image.exists()) image = new File(new File(folder(), who), "neutral.png");
                Bitmap bitmap = decode(image);
                Frame face = bitmap == null ? null : FaceEngine.score(settings, what, index++);
                activity.runOnUiThread(() -> {
                    if (running) listener.onFrame(bitmap, face);
                });
                try {
                    Thread.sleep(intervalMs);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "stub-camera");
        thread.setDaemon(true);
        thread.start();
    }

    // The stand-in person does what the instruction on screen says; otherwise looks at the camera.
    private String followInstruction(Properties settings) {
        TextView instruction = activity.findViewById(R.id.textView_instruction);
        String text = instruction == null ? "" : String.valueOf(instruction.getText());
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("follow.") && settings.getProperty(key).equals(text)) {
                return key.substring("follow.".length());
            }
        }
        return "neutral";
    }

    public void stop() {
        running = false;
    }
}
