/*
 * Groups a test's onboarding id, transaction id, begin and end dates and its gesture details; each
 * field is set through a setter, and only the gesture list can be read back.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;
import java.util.List;

/**
 * Gesture log of one liveness test, sent once the test is over.
 */
public class SaveGestureLogBody {
    private long onboardingId;
    private String transactionId;
    private Date beginDate;
    private Date endDate;
    /**
     * Holds the list passed to setGestures, not a copy, so changes through getGestures change this
     * body; null until set.
     */
    private List<GestureDetail> gestures;

    public List<GestureDetail> getGestures() {
        return gestures;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setGestures(List<GestureDetail> gestures) {
        this.gestures = gestures;
    }

    public void setOnboardingId(long onboardingId) {
        this.onboardingId = onboardingId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
