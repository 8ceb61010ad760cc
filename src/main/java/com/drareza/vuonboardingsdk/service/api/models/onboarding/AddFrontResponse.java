/*
 * Result of submitting the front side of a document. It carries the detected country and document
 * country with their ids, the created document's identifier, and flags telling the caller what
 * else is needed or was found. Gson creates it through the no-argument constructor, so any key
 * missing from the JSON keeps the default set here: empty string, zero or false. The getters and
 * setters pass values through unchanged.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class AddFrontResponse extends GenericResponse {
    /**
     * The string defaults mean a missing country reads as an empty string rather than null, so
     * callers can compare without a null check; an explicit JSON null from the server still
     * overwrites it.
     */
    @SerializedName("detectedCountry")
    private String detectedCountry = "";
    /**
     * Integer rather than int, so an explicit null from the server can replace the 0 default.
     */
    @SerializedName("detectedCountryId")
    private Integer detectedCountryId = 0;

    @SerializedName("detectedDocumentCountry")
    private String detectedDocumentCountry = "";
    @SerializedName("detectedDocumentCountryId")
    private Integer detectedDocumentCountryId = 0;
    @SerializedName("documentGuid")
    private String documentGuid = "";

    /**
     * Primitive booleans: an absent or null key leaves false, so a false here cannot be told apart
     * from a missing flag.
     */
    @SerializedName("addBackRequired")
    private boolean addBackRequired = false;
    @SerializedName("addDocumentPictureRequired")
    private boolean addDocumentPictureRequired = false;
    @SerializedName("containsBarcode")
    private boolean containsBarcode = false;
    @SerializedName("barcodeDetected")
    private boolean barcodeDetected = false;
    @SerializedName("documentPictureDetected")
    private boolean documentPictureDetected = false;

    public String getDetectedCountry() {
        return detectedCountry;
    }

    public Integer getDetectedCountryId() {
        return detectedCountryId;
    }

    public String getDetectedDocumentCountry() {
        return detectedDocumentCountry;
    }

    public Integer getDetectedDocumentCountryId() {
        return detectedDocumentCountryId;
    }

    public String getDocumentGuid() {
        return documentGuid;
    }

    public boolean isAddBackRequired() {
        return addBackRequired;
    }

    public boolean isAddDocumentPictureRequired() {
        return addDocumentPictureRequired;
    }

    public boolean isBarcodeDetected() {
        return barcodeDetected;
    }

    public boolean isContainsBarcode() {
        return containsBarcode;
    }

    public boolean isDocumentPictureDetected() {
        return documentPictureDetected;
    }

    public void setAddBackRequired(boolean addBackRequired) {
        this.addBackRequired = addBackRequired;
    }

    public void setAddDocumentPictureRequired(boolean addDocumentPictureRequired) {
        this.addDocumentPictureRequired = addDocumentPictureRequired;
    }

    public void setBarcodeDetected(boolean barcodeDetected) {
        this.barcodeDetected = barcodeDetected;
    }

    public void setContainsBarcode(boolean containsBarcode) {
        this.containsBarcode = containsBarcode;
    }

    public void setDetectedCountry(String detectedCountry) {
        this.detectedCountry = detectedCountry;
    }

    public void setDetectedCountryId(Integer detectedCountryId) {
        this.detectedCountryId = detectedCountryId;
    }

    public void setDetectedDocumentCountry(String detectedDocumentCountry) {
        this.detectedDocumentCountry = detectedDocumentCountry;
    }

    public void setDetectedDocumentCountryId(Integer detectedDocumentCountryId) {
        this.detectedDocumentCountryId = detectedDocumentCountryId;
    }

    public void setDocumentGuid(String documentGuid) {
        this.documentGuid = documentGuid;
    }

    public void setDocumentPictureDetected(boolean documentPictureDetected) {
        this.documentPictureDetected = documentPictureDetected;
    }

    /**
     * Repeats the field initializers, which have already run before this body. documentGuid is not
     * reassigned here and keeps its initializer value, an empty string. Removing either set of
     * defaults leaves the other in effect.
     */
    public AddFrontResponse() {
        this.detectedCountry = "";
        this.detectedCountryId = 0;
        this.detectedDocumentCountry = "";
        this.detectedDocumentCountryId = 0;
        this.addBackRequired = false;
        this.addDocumentPictureRequired = false;
        this.containsBarcode = false;
        this.barcodeDetected = false;
        this.documentPictureDetected = false;
    }
}
