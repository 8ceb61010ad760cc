/*
 * Records one gesture's name, time, outcome, frame counts and angle figures through setters only;
 * the class declares no getters.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;

/**
 * One gesture of the log. The three angle fields are only set for head turns and stay 0 otherwise.
 */
public class GestureDetail {
    private String name;
    /**
     * Stores the Date reference it is given, so later changes to that Date object show here too.
     */
    private Date timeStamp;
    /**
     * Reads false until setValidationSucceeded runs, so an unset outcome looks like a failed one.
     */
    private boolean validationSucceeded;
    private String reason;
    /**
     * Both frame counts start at 0, so a count never set reads as zero rather than absent.
     */
    private int correctFrames;
    private int incorrectFrames;
    private int uniqueAngles;
    private int maxAngleReached;
    private int maxAngleJump;

    public void setCorrectFrames(int correctFrames) {
        this.correctFrames = correctFrames;
    }

    public void setIncorrectFrames(int incorrectFrames) {
        this.incorrectFrames = incorrectFrames;
    }

    public void setMaxAngleJump(int maxAngleJump) {
        this.maxAngleJump = maxAngleJump;
    }

    public void setMaxAngleReached(int maxAngleReached) {
        this.maxAngleReached = maxAngleReached;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUniqueAngles(int uniqueAngles) {
        this.uniqueAngles = uniqueAngles;
    }

    public void setValidationSucceeded(boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }
}
