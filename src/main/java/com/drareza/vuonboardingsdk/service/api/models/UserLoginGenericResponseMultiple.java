/*
 * Response adding a single faceId field to the inherited ones; the annotation binds it to the JSON
 * key faceId.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

public class UserLoginGenericResponseMultiple extends GenericResponse {

    @SerializedName("faceId")
    FaceId faceId;

    public FaceId getFaceId() {
        return faceId;
    }

    public void setFaceId(FaceId faceId) {
        this.faceId = faceId;
    }
}
