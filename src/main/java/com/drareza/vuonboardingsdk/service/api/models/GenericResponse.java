package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Code and message every onboarding server answer carries; code stays null when the key is absent.
 */
public class GenericResponse {

    /**
     * Integer, not int, so a missing code is null and not mistaken for 0.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the answer has no message.
     */
    @SerializedName("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
