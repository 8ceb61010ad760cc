package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Identifies the operation a request belongs to. userName also keys the request signature.
 */
public class OperationBody {
    protected String userName;
    /**
     * No accessors here; only subclasses and this package reach these two.
     */
    protected String operationId;
    protected String operationGuid;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
