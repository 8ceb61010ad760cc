/*
 * Login request body gathering the user's number and gender, app and device details, an operation
 * id and two selfie lists. Every field has a plain getter and setter with no checks, so any field
 * stays null until set. Both lists are stored and returned by reference, not copied.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoginBody {
    /**
     * These fields are package-private, so classes in this package can also set them directly
     * without the setters.
     */
    String number;

    String gender;

    String applicationVersion;

    String deviceName;

    String deviceManufacture;

    String operativeSystem;

    String operativeSystemVersion;

    String operationId;

    /**
     * The SerializedName value equals the field name, so Gson uses the key selfieList with or
     * without the annotation.
     */
    @SerializedName("selfieList")
    List<SelfieBody> selfieList;
    /**
     * Unlike the fields above, this one is private and unannotated; Gson still reads and writes
     * private fields, under the key analysisSelfieList.
     */
    private List<SelfieBody> analysisSelfieList;

    public List<SelfieBody> getAnalysisSelfieList() {
        return analysisSelfieList;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public String getOperationId() {
        return operationId;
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

    public void setAnalysisSelfieList(List<SelfieBody> analysisSelfieList) {
        this.analysisSelfieList = analysisSelfieList;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setSelfieList(List<SelfieBody> selfieList) {
        this.selfieList = selfieList;
    }
}
