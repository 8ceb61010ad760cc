package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Document capture log; captureResponseNumber is the result code the capture ended with.
 */
public class SaveDocumentLogBody extends SaveLogBodyBase {
    /**
     * A primitive, so it is sent as 0 when never set.
     */
    private int captureResponseNumber;

    public void setCaptureResponseNumber(int captureResponseNumber) {
        this.captureResponseNumber = captureResponseNumber;
    }
}
