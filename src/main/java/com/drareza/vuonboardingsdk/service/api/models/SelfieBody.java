package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One captured selfie frame as the onboarding server receives it: the image in Base64 and its
 * type.
 */
public class SelfieBody {

    @SerializedName("file")
    private String file;
    @SerializedName("imageType")
    private String imageType;

    /**
     * The type comes first, then the image. Both are strings, so swapped arguments still compile.
     */
    public SelfieBody(String imageType, String file) {
        this.imageType = imageType;
        this.file = file;
    }
}
