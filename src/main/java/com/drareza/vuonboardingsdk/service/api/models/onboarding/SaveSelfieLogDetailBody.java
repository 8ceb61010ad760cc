/*
 * Per-gesture entry of the selfie log: the gesture code and name, the minimum score it needed,
 * counts of valid and invalid frames, its achieved score and whether it was approved. The
 * GestureResult constructor copies each value through the setters. The no-argument constructor
 * leaves the strings null, the ints 0 and approved false, for field-by-field filling.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.GestureResult;

public class SaveSelfieLogDetailBody {
    private String gestureCode;
    private String gestureName;
    /**
     * minimumScore and score are taken as GestureResult reports them; this class never compares
     * them.
     */
    private int minimumScore;
    private int validFrames;
    private int invalidFrames;
    private int score;
    private boolean approved;

    /**
     * gestureResult must not be null, since its getters are called at once. approved is copied as
     * reported, not recomputed from score against minimumScore.
     */
    public SaveSelfieLogDetailBody(GestureResult gestureResult) {
        this.setGestureCode(gestureResult.getGestureCode());
        this.setGestureName(gestureResult.getGestureName());
        this.setMinimumScore(gestureResult.getMinimumScore());
        this.setValidFrames(gestureResult.getValidFrames());
        this.setInvalidFrames(gestureResult.getInvalidFrames());
        this.setScore(gestureResult.getScore());
        this.setApproved(gestureResult.isApproved());
    }

    public SaveSelfieLogDetailBody() {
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

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setGestureCode(String gestureCode) {
        this.gestureCode = gestureCode;
    }

    public void setGestureName(String gestureName) {
        this.gestureName = gestureName;
    }

    public void setInvalidFrames(int invalidFrames) {
        this.invalidFrames = invalidFrames;
    }

    public void setMinimumScore(int minimumScore) {
        this.minimumScore = minimumScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setValidFrames(int validFrames) {
        this.validFrames = validFrames;
    }
}
