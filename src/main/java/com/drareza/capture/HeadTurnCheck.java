/*
 * Gesture check for turning the head to one side. checkFrame filters each frame by head yaw and
 * stores the absolute yaw of every accepted frame. evaluate later scans those angles for the
 * largest step between frames, the peak angle and the number of distinct whole-degree angles, and
 * records these figures for getMessage and getSummary. getStatus and getResult combine evaluate's
 * verdict with the base status, so the angles must be collected before either method is called.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.drareza.vuonboardingsdk.R;

import java.util.ArrayList;
import java.util.Iterator;

public class HeadTurnCheck extends GestureCheck implements FrameCheck {

    public final Side direction;
    /**
     * Absolute yaw values stored as Float in arrival order; evaluate reads them as a sequence.
     */
    public final ArrayList angles;
    public final int maxChange;
    public final int minAngle;
    public final int minUniqueAngles;
    /**
     * alert is raised when an angle passes minAngle; alerted is set by getStatus and stops alert
     * from being raised again.
     */
    public boolean alert;
    public boolean alerted;
    /**
     * maxJump, maxAngle and uniqueAngleCount are written only by evaluate and read by getMessage.
     */
    public int maxJump;
    public int maxAngle;
    public int uniqueAngleCount;
    public String summary;

    public HeadTurnCheck(String name, Side direction, int minAngle, int maxChange, String successInstruction) {
        // The icon follows the chosen side. The values 5, 6 and 50 fill the good-frame, bad-frame
        // and time-limit positions of the base constructor.
        super(name, "key_faceMoved_base64", direction.equals(Side.Left) ? R.drawable.gesture_movefaceleft : R.drawable.gesture_movefaceright, 5, 6, 50, successInstruction);
        this.angles = new ArrayList();
        this.alert = false;
        this.alerted = false;
        this.direction = direction;
        this.holdMillis = 5000;
        this.minAngle = minAngle;
        this.minUniqueAngles = 2;
        this.maxChange = maxChange;
        if (direction == Side.Left) {
            this.key = "SML";
            this.instructionRes = R.raw.instruction_move_left;
        } else {
            this.key = "SMR";
            this.instructionRes = R.raw.instruction_move_right;
        }
    }

    @Override
    public final String getSummary() {
        return this.summary;
    }

    @Override
    public final boolean setFrameIfEmpty(Bitmap bitmap) {
        if (frame == null) {
            this.frame = bitmap;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean checkFrame(Frame buffer, Calibration faceDetectionResult) {
        boolean valid = super.checkFrame(buffer, faceDetectionResult);
        if (valid) {
            float angle = buffer.headYaw;
            // The side with ordinal 0 rejects a yaw of 10 or more, and the other side rejects a
            // yaw of -10 or less. For example, a yaw of -25 on the ordinal 0 side is accepted and
            // counted as correct.
            switch (this.direction.ordinal()) {
                case 0:
                    if (buffer.headYaw >= 10.0F) {
                        incorrectFrames++;
                        valid = false;
                    } else {
                        correctFrames++;
                    }
                    break;
                case 1:
                    if (buffer.headYaw <= -10.0F) {
                        incorrectFrames++;
                        valid = false;
                    } else {
                        correctFrames++;
                    }
            }
            angle = buffer.headYaw;
            // A yaw of exactly 0 is not stored. With minAngle 20, a stored angle of 25 sets alert
            // unless an alert has already been shown; each later stored angle sets alert again.
            if (valid && angle != 0.0) {
                angle = Math.abs(angle);
                this.alert = angle > (float) this.minAngle && !this.alerted;
                this.angles.add(angle);
            }

        }
        return valid;
    }

    @Override
    public final CheckStatus getStatus() {
        // When the base status is Valid, evaluate decides the result; otherwise a pending alert
        // becomes Alert and is marked as shown. Invalid is then turned into Valid, so this method
        // never returns Invalid.
        CheckStatus status = super.getStatus();
        if (status.equals(CheckStatus.Valid)) {
            if (!this.evaluate()) {
                status = CheckStatus.Invalid;
            }
        } else if (this.alert) {
            status = CheckStatus.Alert;
            this.alerted = true;
        }
        if (status == CheckStatus.Invalid) {
            status = CheckStatus.Valid;
        }
        return status;
    }

    @Override
    public final String getMessage() {
        String status = super.getMessage();
        // Explains the first unmet rule, checked in this order: a step larger than maxChange, a
        // peak below minAngle, then too few distinct angles. The figures come from the last
        // evaluate run.
        if (status == "n/a") {
            if (this.maxJump > this.maxChange) {
                status = String.format("Salto de angulo mayor al permitido (%s grados esperados)", maxChange);
            } else if (this.maxAngle < this.minAngle) {
                status = String.format("Angulo mínimo no alcanzado (%s grados esperados)", minAngle);
            } else if (this.uniqueAngleCount < this.minUniqueAngles) {
                status = String.format("Cantidad de ángulos únicos no alcanzados (%s ángulos esperados )", minUniqueAngles);
            } else {
                status = "n/a";
            }
        }
        return status;
    }

    @Override
    public final CheckStatus getResult() {
        // Returns Valid only when the base result is Valid and evaluate passes; any other base
        // result gives Invalid.
        CheckStatus result = super.getResult();
        if (result.equals(CheckStatus.Valid)) {
            if (evaluate()) {
                result = CheckStatus.Valid;
            } else {
                result = CheckStatus.Invalid;
            }
        } else {
            result = CheckStatus.Invalid;
        }

        return result;
    }

    /**
     * Walks the angles once, and the outer loop ends at the return. The first angle counts as a
     * step up from 0, and only rises count as steps. Example with maxChange 10 and minAngle 20:
     * angles 5.2, 12.7, 18.1 and 25.4 give steps 5.2, 7.5, 5.4 and 7.3, so maxJump is about 7.5.
     * The distinct whole degrees are 5, 12, 18 and 25, and the peak of 25.4 passes, so the result
     * is true.
     */
    public final boolean evaluate() {
        Integer num = 0;
        Double minFloat = null;
        double maxJump = 0.0;
        Double maxFloat = 0.0;
        ArrayList angles = (ArrayList) new ArrayList();
        StringBuilder summary = new StringBuilder();
        String direction = this.direction == Side.Left ? "Izquierda" : "Derecha";
        summary.append(String.format("Gesto No a %s", direction));
        summary.append(System.getProperty("line.separator"));
        Iterator iterator = this.angles.iterator();

        Float previousFloat = null;
        while (true) {
            while (iterator.hasNext()) {
                Float currentFloat = (Float) iterator.next();
                if (minFloat == null || (double) currentFloat.floatValue() < minFloat) {
                    minFloat = (double) currentFloat.floatValue();
                }

                if ((double) currentFloat.floatValue() > maxFloat) {
                    maxFloat = (double) currentFloat.floatValue();
                }

                if (angles.size() == 0 || !angles.contains(currentFloat.intValue())) {
                    String.valueOf(currentFloat.intValue());
                    angles.add(currentFloat.intValue());
                }

                String success;
                if (previousFloat == null) {
                    maxJump = (double) currentFloat.floatValue();
                } else if (currentFloat - previousFloat > maxJump) {
                    maxJump = currentFloat - previousFloat;
                }

                // A step above maxChange ends the scan with num at 0, so the check fails. The peak
                // and the distinct count then cover only the angles up to that point.
                if (previousFloat == null && currentFloat > this.maxChange
                        || previousFloat != null && currentFloat - previousFloat > this.maxChange) {
                    success = previousFloat == null ? "0" : previousFloat.toString();
                    summary.append(String.format("Cambio Brusco de angulos: %s a %s | ", success, currentFloat));
                    num = 0;
                    break;
                }

                num = 1;
                previousFloat = currentFloat;
            }

            // An empty list leaves num at 0 and fails. The distinct count must be strictly more
            // than minUniqueAngles, and the peak strictly more than minAngle.
            boolean success1 = num != 0
                    && (double) angles.size() > (double) this.minUniqueAngles
                    && maxFloat > (double) this.minAngle;
            summary.append(String.format("Salto maximo de ángulo: %s | ", maxJump));
            this.uniqueAngleCount = angles.size();
            this.maxAngle = maxFloat.intValue();
            this.maxJump = (int) maxJump;
            double[] uniqAngle = new double[angles.size()];

            for (int i = 0; i < angles.size(); ++i) {
                uniqAngle[i] = (int) angles.get(i);
            }

            summary.append(String.format("Cantidad de angulos: %s (esperados %s) | Valor Maximo de angulo: %s (esperado: %s) | Frames Correctos: %s Incorrectos: %s | Paso Prueba: %s",
                    angles.size(), minUniqueAngles, maxFloat, minAngle, this.correctFrames, this.incorrectFrames, success1 ? "SI" : "NO"));
            summary.append(System.getProperty("line.separator"));
            this.summary = summary.toString();
            return success1;
        }
    }
}
