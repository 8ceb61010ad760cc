/*
 * Response for a face login. It adds to GenericResponse the match confidence, a login identifier
 * and an identical flag, each mapped by Gson from the same-named JSON key.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

public class LoginFaceGenericResponse extends GenericResponse {

    @SerializedName("confidence")
    private String confidence;
    @SerializedName("faceLoginGuid")
    private String faceLoginGuid;
    @SerializedName("identical")
    private Boolean identical;

    public String getConfidence() {
        return confidence;
    }

    public String getFaceLoginGuid() {
        return faceLoginGuid;
    }

    /**
     * Boxed Boolean, so it stays null when the response omits the key, which is distinct from
     * false.
     */
    public Boolean getIdentical() {
        return identical;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setFaceLoginGuid(String faceLoginGuid) {
        this.faceLoginGuid = faceLoginGuid;
    }

    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }

    @Override
    public String toString() {
        // Prints only this class's three fields; inherited GenericResponse fields are left out.
        return "LoginFaceGenericResponse{" +
            "confidence='" + confidence + '\'' +
            ", faceLoginGuid='" + faceLoginGuid + '\'' +
            ", identical=" + identical +
            '}';
    }
}
