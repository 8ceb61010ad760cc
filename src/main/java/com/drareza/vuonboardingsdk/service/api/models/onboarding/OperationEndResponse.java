/*
 * Final result of an onboarding operation: OCR data, extracted information, anomaly validations,
 * three confidence values, whether the faces matched, and a status id, all mapped by Gson from the
 * named JSON keys. The nested Ocr, Information and Anomalies objects are parsed by their own
 * classes and stay null if their section is absent.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.Information;

public class OperationEndResponse extends GenericResponse {
    @SerializedName("ocr")
    private Ocr ocr;
    @SerializedName("information")
    private Information information;
    @SerializedName("anomalies")
    private Anomalies anomalies;
    /**
     * Confidence values arrive and stay as strings; callers must parse them before comparing them
     * numerically.
     */
    @SerializedName("confidenceTotal")
    private String confidenceTotal;
    @SerializedName("confidenceDocument")
    private String confidenceDocument;
    @SerializedName("confidence")
    private String confidence;
    /**
     * Boxed, so null marks an absent result, distinct from a false match.
     */
    @SerializedName("identical")
    private Boolean identical;
    /**
     * Held as a Long here, whereas OperationStatusReponse carries the same key as a String; moving
     * between the two needs an explicit conversion.
     */
    @SerializedName("operationStatusId")
    private Long operationStatusId;

    public Anomalies getAnomalies() {
        return anomalies;
    }

    public String getConfidence() {
        return confidence;
    }

    public String getConfidenceDocument() {
        return confidenceDocument;
    }

    public String getConfidenceTotal() {
        return confidenceTotal;
    }

    public Boolean getIdentical() {
        return identical;
    }

    public Information getInformation() {
        return information;
    }

    public Ocr getOcr() {
        return ocr;
    }

    public Long getOperationStatusId() {
        return operationStatusId;
    }

    public void setAnomalies(Anomalies anomalies) {
        this.anomalies = anomalies;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public void setConfidenceDocument(String confidenceDocument) {
        this.confidenceDocument = confidenceDocument;
    }

    public void setConfidenceTotal(String confidenceTotal) {
        this.confidenceTotal = confidenceTotal;
    }

    public void setIdentical(Boolean identical) {
        this.identical = identical;
    }

    public void setInformation(Information information) {
        this.information = information;
    }

    public void setOcr(Ocr ocr) {
        this.ocr = ocr;
    }

    public void setOperationStatusId(Long operationStatusId) {
        this.operationStatusId = operationStatusId;
    }
}
