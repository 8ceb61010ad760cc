// STAND-IN (stubs/): the document detection model of the onboarding SDK's DetectorActivity (a
// TensorFlow Lite model, assets/detect.rtttl, that can't be had). It reads the label map from the
// app's assets as the model does, and answers for what the stand-in camera (CameraController)
// shows: a card whose picture file is named after one of the labels (stubs/camera/document/
// argentina_back.png is an "argentina_back"). Its box is measured on the frame: the pixels unlike
// the frame's corner (the table the card lies on); the confidence is detect.confidence of
// stubs/camera/camera.properties. A picture named after no label gives no recognition.
package com.drareza.vuonboardingsdk.detection;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.drareza.capture.CameraController;
import com.drareza.capture.CameraSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DetectionModel implements Classifier {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final int TOLERANCE = 48;

    private final List<String> labels = new ArrayList<>();
    private final Properties settings = CameraSource.settings();

    public static Classifier create(AssetManager assetManager, String modelFilename, String labelFilename,
                                    int inputSize, boolean isQuantized) throws IOException {
        DetectionModel model = new DetectionModel();
        String name = labelFilename.startsWith(ASSET_PREFIX) ? labelFilename.substring(ASSET_PREFIX.length()) : labelFilename;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(name)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                model.labels.add(line.trim());
            }
        }
        return model;
    }

    @Override
    public List<Recognition> recognizeImage(Bitmap bitmap) {
        List<Recognition> recognitions = new ArrayList<>();
        String shown = CameraController.image != null ? CameraController.image : settings.getProperty("document.image", "");
        String label = new File(shown).getName().replaceFirst("\\.png$", "");
        if (!labels.contains(label)) {
            return recognitions;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int corner = pixels[0];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (differs(pixels[y * width + x], corner)) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return recognitions;
        }
        float confidence = Float.parseFloat(settings.getProperty("detect.confidence", "0.9"));
        recognitions.add(new Recognition(String.valueOf(labels.indexOf(label)), label, confidence,
                new RectF(left, top, right + 1, bottom + 1)));
        return recognitions;
    }

    private static boolean differs(int p, int q) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((p >> shift & 0xff) - (q >> shift & 0xff)) > TOLERANCE) {
                return true;
            }
        }
        return false;
    }
}
