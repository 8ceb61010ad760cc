/*
 * Response for a status query: GenericResponse plus the operation status id from
 * "operationStatusId". It is kept as a string, unlike the Long used by OperationEndResponse.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationStatusReponse extends GenericResponse {
    @SerializedName("operationStatusId")
    private String operationStatusId;

    public String getOperationStatusId() {
        return operationStatusId;
    }

    public void setOperationStatusId(String operationStatusId) {
        this.operationStatusId = operationStatusId;
    }
}
