// STAND-IN (stubs/): the face-scoring engine the onboarding SDK's selfie screen reads. It does not
// look at the image: each pose has its scores in stubs/camera/camera.properties as
// score.<pose>=leftEyeOpen,rightEyeOpen,smiling,yaw[;yaw...] (probabilities 0..1, yaw in degrees;
// several yaws are read in turn, frame after frame, as a head that turns). A pose without scores
// has no face.
package com.drareza.capture;

import java.util.Properties;

public class FaceEngine {
    public static Frame score(Properties settings, String pose, int index) {
        String line = settings.getProperty("score." + pose);
        if (line == null) return null;
        String[] parts = line.split(",");
        String[] yaws = parts[3].split(";");
        Frame frame = new Frame();
        frame.leftEyeScore = Float.parseFloat(parts[0].trim());
        frame.rightEyeScore = Float.parseFloat(parts[1].trim());
        frame.smileScore = Float.parseFloat(parts[2].trim());
        frame.headYaw = Float.parseFloat(yaws[index % yaws.length].trim());
        return frame;
    }
}
