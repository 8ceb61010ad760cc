package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import java.util.Date;

/**
 * Fields every trace log carries: the trace, the screen, and when the capture began and ended.
 */
public class SaveLogBodyBase {
    private String traceId;
    /**
     * A primitive, so a screen never set is sent as 0.
     */
    private int screenId;
    /**
     * Null until set. Nothing checks that beginAt comes before endAt.
     */
    private Date beginAt;
    private Date endAt;

    public void setBeginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
