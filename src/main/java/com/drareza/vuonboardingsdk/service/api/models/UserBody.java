/*
 * Request payload describing a user, the device and app in use, a document, and selfie captures,
 * layered on OperationBody's user name and operation identifiers. It has no @SerializedName
 * annotations, so under Gson's default settings each field is written under its Java field name,
 * including the inherited and package-private ones. Callers fill it through the setters after the
 * no-argument constructor. Nothing is validated or defaulted, so unset fields remain null.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;

import java.util.List;

public class UserBody extends OperationBody {
    /**
     * These five fields and selfieList are package-private while the rest are private; both kinds
     * serialize alike, but same-package code can also set the package-private ones directly.
     */
    String applicationVersion;
    String operativeSystem;
    String operativeSystemVersion;
    String deviceManufacture;
    String deviceName;
    private String documentNumber;
    private String number;
    private String gender;
    private String countryCode;
    private String traceId;

    /**
     * The two selfie lists are independent references; setting one never changes the other.
     */
    List<SelfieBody> selfieList;
    private List<SelfieBody> analysisSelfieList;

    public UserBody() {
    }


    public List<SelfieBody> getAnalysisSelfieList() {
        return analysisSelfieList;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public String getOperativeSystem() {
        return operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return operativeSystemVersion;
    }

    public List<SelfieBody> getSelfieList() {
        return selfieList;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setAnalysisSelfieList(List<SelfieBody> analysisSelfieList) {
        this.analysisSelfieList = analysisSelfieList;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this body.
     */
    public void setSelfieList(List<SelfieBody> selfieList) {
        this.selfieList = selfieList;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Includes userName, operationId and operationGuid from OperationBody. The selfie lists are
     * printed via List.toString, which calls each SelfieBody's toString.
     */
    @Override
    public String toString() {
        return "UserBody{" +
            "userName='" + userName + '\'' +
            ", operationId='" + operationId + '\'' +
            ", selfieList=" + selfieList +
            ", analysisSelfieList=" + analysisSelfieList +
            ", applicationVersion='" + applicationVersion + '\'' +
            ", operativeSystem='" + operativeSystem + '\'' +
            ", operativeSystemVersion='" + operativeSystemVersion + '\'' +
            ", deviceManufacture='" + deviceManufacture + '\'' +
            ", deviceName='" + deviceName + '\'' +
            ", documentNumber='" + documentNumber + '\'' +
            ", number='" + number + '\'' +
            ", gender='" + gender + '\'' +
            ", operationGuid='" + operationGuid + '\'' +
            ", countryCode='" + countryCode + '\'' +
            ", traceId='" + traceId + '\'' +
            '}';
    }
}
