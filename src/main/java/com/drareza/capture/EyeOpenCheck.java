/*
 * Gesture check that accepts a frame only when the base GestureCheck accepts it and
 * HexBase.isEyeOpen reports an open eye for that frame.
 */
package com.drareza.capture;

public class EyeOpenCheck extends GestureCheck implements FrameCheck {



    public EyeOpenCheck(String id, String name, int iconResource, int minGoodFrames, int maxBadFrames, int maxTimeSeconds, String successInstruction) {
        super(id, name, iconResource, minGoodFrames, maxBadFrames, maxTimeSeconds, successInstruction);
    }






    @Override
    public final boolean checkFrame(Frame buffer, Calibration faceDetectionResult) {
        // Frames rejected by the base check are not counted here; accepted frames add to
        // correctFrames or incorrectFrames.
        boolean valid = super.checkFrame(buffer, faceDetectionResult);
        if (valid) {
            if (HexBase.isEyeOpen(buffer, faceDetectionResult)) {
                correctFrames++;
            } else {
                incorrectFrames++;
                valid = false;
            }
        }

        return valid;
    }




}
