/*
 * Copies a finished GestureCheck into a serializable test step: its key becomes both the step type
 * and gestureCode, and the counts and minimum score are read once, so later changes to the check
 * do not show here.
 */
package com.drareza.capture;

/**
 * The outcome of one gesture check as a test step: its frame counts, minimum score and status.
 */
public class GestureItem extends TestItem {
    public final String gestureCode;
    public final int validFrames;
    public final int invalidFrames;
    public final int minimumScore;
    private final String name;
    private final ValidationStatus status;

    public GestureItem(GestureCheck gesture) {
        super(gesture.getKey());
        this.gestureCode = gesture.getKey();
        this.name = gesture.getGestureName();
        this.validFrames = gesture.getCorrectFrames();
        this.invalidFrames = gesture.getIncorrectFrames();
        this.minimumScore = gesture.minScore;
        // Any result other than CheckStatus.Valid is reported as Invalid.
        this.status = gesture.getResult() == CheckStatus.Valid ? ValidationStatus.Valid : ValidationStatus.Invalid;
    }

    public String getName() {
        return name;
    }

    public ValidationStatus getStatus() {
        return status;
    }
}
