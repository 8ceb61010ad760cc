/*
 * Adds the operation id and GUID to GenericResponse's code and message; Gson fills them from the
 * JSON keys operationId and operationGuid.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/**
 * The ids of the operation the server just opened.
 */
public class OperationNewReponse extends GenericResponse {
    /**
     * Kept as a string even though it is an id; stays null when the key is absent.
     */
    @SerializedName("operationId")
    private String operationId;
    @SerializedName("operationGuid")
    private String operationGuid;

    public String getOperationGuid() {
        return operationGuid;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
