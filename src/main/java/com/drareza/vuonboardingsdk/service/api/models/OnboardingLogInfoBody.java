package com.drareza.vuonboardingsdk.service.api.models;

import java.util.Date;

/**
 * One event for the remote log. operationId stays null, and is left out of the JSON, until set.
 */
public class OnboardingLogInfoBody {
    private String event;
    private String eventDescription;
    /**
     * A boxed Long so that it can stay null. The setter takes a primitive, so once set it cannot
     * go back to null.
     */
    private Long operationId;
    private String transactionId;
    private Date startDateTime;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
