/*
 * Read-only holder for the anomaly section of a finished operation: OCR, MRZ, document-data,
 * document-anomaly, overall and area validation results, all kept as strings. It has no setters or
 * constructor logic, so Gson fills the private fields reflectively from the same-named JSON keys.
 * Any key the server omits reads back as null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;

public class Anomalies {
    @SerializedName("textValidationsOcr")
    private String textValidationsOcr;
    @SerializedName("textValidationsMrz")
    private String textValidationsMrz;
    @SerializedName("textValidationsTotal")
    private String textValidationsTotal;
    @SerializedName("textValidationsDocumentData")
    private String textValidationsDocumentData;
    @SerializedName("textValidationsDocumentAnomalies")
    private String textValidationsDocumentAnomalies;
    @SerializedName("textValidationsDocument")
    private String textValidationsDocument;
    /**
     * Like the other fields, it is returned exactly as received, with no parsing.
     */
    @SerializedName("areaValidations")
    private String areaValidations;

    public String getAreaValidations() {
        return areaValidations;
    }

    public String getTextValidationsDocument() {
        return textValidationsDocument;
    }

    public String getTextValidationsDocumentAnomalies() {
        return textValidationsDocumentAnomalies;
    }

    public String getTextValidationsDocumentData() {
        return textValidationsDocumentData;
    }

    public String getTextValidationsMrz() {
        return textValidationsMrz;
    }

    public String getTextValidationsOcr() {
        return textValidationsOcr;
    }

    public String getTextValidationsTotal() {
        return textValidationsTotal;
    }
}
