/*
 * Response for a score request: GenericResponse plus a confidence value read from the "confidence"
 * key and kept as an unparsed string.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationScoreReponse extends GenericResponse {
    @SerializedName("confidence")
    private String confidence;

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }
}
