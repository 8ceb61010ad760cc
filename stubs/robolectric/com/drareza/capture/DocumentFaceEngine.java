// STAND-IN (stubs/robolectric, a Robolectric shadow for tests): the platform's native face engine
// (libFFTEm) behind android.media.FaceDetector, which the onboarding SDK's front document screen
// uses to find the portrait printed on the card (DocumentFaceDetector). The host has no such
// engine; FaceDetector's own Java code runs and asks this one. It does not look at the image: it
// answers for the card the stand-in camera (CameraController) shows, from
// document.face.<picture name>=midX,midY,eyesDistance of stubs/camera/camera.properties (in the
// picture's pixels). A picture with no such line has no face.
package com.drareza.capture;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@Implements(FaceDetector.class)
public class DocumentFaceEngine {
    private float[] face;

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        String image = CameraController.image != null ? CameraController.image : CameraSource.settings().getProperty("document.image", "");
        String name = new File(image).getName().replaceFirst("\\.[^.]*$", "");
        String line = CameraSource.settings().getProperty("document.face." + name);
        if (line == null) return 0;
        String[] parts = line.split(",");
        face = new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2])};
        return 1;
    }

    @Implementation
    protected void fft_get_face(FaceDetector.Face result, int index) {
        // A fixed confidence whatever the image; the native engine computes one for each face.
        ReflectionHelpers.setField(result, "mConfidence", 0.6f);
        ReflectionHelpers.setField(result, "mMidPointX", face[0]);
        ReflectionHelpers.setField(result, "mMidPointY", face[1]);
        ReflectionHelpers.setField(result, "mEyesDist", face[2]);
    }
}
