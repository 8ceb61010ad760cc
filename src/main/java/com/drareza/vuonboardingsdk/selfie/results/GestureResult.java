/*
 * Serializable snapshot of one gesture check. At construction it copies the code, name, frame
 * counts and minimum score from a GestureItem, and derives a percentage score and an approval
 * flag.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import com.drareza.capture.GestureItem;
import com.drareza.capture.ValidationStatus;

import java.io.Serializable;

public class GestureResult implements Serializable {
    private final boolean approved;
    private final String gestureCode;
    private final String gestureName;
    private final int invalidFrames;
    private final int minimumScore;
    private final int score;
    private final int validFrames;

    public GestureResult(GestureItem gestureItem){
        this.gestureCode    = gestureItem.gestureCode;
        this.gestureName    = gestureItem.getName();
        this.validFrames    = gestureItem.validFrames;
        this.invalidFrames  = gestureItem.invalidFrames;
        this.minimumScore   = gestureItem.minimumScore;
        // The score is the share of valid frames as a percentage. For example, 7 valid and 3
        // invalid give 70.0, rounded to 70. With no frames at all, 0.0 / 0 is NaN and Math.round
        // returns 0.
        double score = ((double)validFrames / (invalidFrames + validFrames)) * 100;
        this.score          = (int)Math.round(score);
        // Approval follows the item's status, not a comparison of score with minimumScore.
        this.approved       = gestureItem.getStatus() == ValidationStatus.Valid;
    }

    public String getGestureCode() {
        return gestureCode;
    }

    public String getGestureName() {
        return gestureName;
    }

    public int getInvalidFrames() {
        return invalidFrames;
    }

    public int getMinimumScore() {
        return minimumScore;
    }

    public int getScore() {
        return score;
    }

    public int getValidFrames() {
        return validFrames;
    }

    public boolean isApproved() {
        return approved;
    }
}
