/*
 * Process-wide singleton that keeps captured data between screens: base64 images of the document
 * sides, barcode and face, extra image lists, a Document, and two selfie lists. getInstance
 * creates it lazily under a lock. Only the two selfie lists start non-null. Getters hand out the
 * stored lists themselves, so changes a caller makes to them are seen by everyone.
 */
package com.drareza.vuonboardingsdk;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import com.drareza.vuonboardingsdk.document.model.Document;

import java.util.ArrayList;
import java.util.List;

public class Storage {

    private List<SelfieBody> analysisSelfies;
    private List<SelfieBody> selfies;
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static Storage instance = null;

    private String backDocumentImageBase64;
    private String barcodeDocumentImageBase64;
    private String frontDocumentImageBase64;
    private String frontFaceImageBase64;
    private List<String> frontExtraImages;
    private List<String> backExtraImages;
    private Document document;

    /**
     * Starts both selfie lists empty so the add and get methods work before any setter runs.
     */
    private Storage() {
        clearSelfies();
    }

    public static synchronized Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }


    /**
     * Appends to whichever list is current; after clearSelfies this is the new list.
     */
    public void addAnalysisSelfies(SelfieBody selfieBody) {
        analysisSelfies.add(selfieBody);
    }

    /**
     * Assigns new lists instead of emptying the old ones, so lists handed out earlier keep their
     * contents.
     */
    public void clearSelfies() {
        analysisSelfies = null;
        analysisSelfies = new ArrayList<>();
        selfies = null;
        selfies = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SelfieBody> getAnalysisSelfies() {
        return analysisSelfies;
    }

    public String getBackDocumentImageBase64() {
        return backDocumentImageBase64;
    }

    public String getBarcodeDocumentImageBase64() {
        return barcodeDocumentImageBase64;
    }

    public String getFrontDocumentImageBase64() {
        return frontDocumentImageBase64;
    }

    public String getFrontFaceImageBase64() {
        return frontFaceImageBase64;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }


    public void setBackDocumentImageBase64(String backDocumentImageBase64) {
        this.backDocumentImageBase64 = backDocumentImageBase64;
    }

    public void setBarcodeDocumentImageBase64(String barcodeDocumentImageBase64) {
        this.barcodeDocumentImageBase64 = barcodeDocumentImageBase64;
    }

    public void setFrontDocumentImageBase64(String frontDocumentImageBase64) {
        this.frontDocumentImageBase64 = frontDocumentImageBase64;
    }

    public void setFrontFaceImageBase64(String frontFaceImageBase64) {

        this.frontFaceImageBase64 = frontFaceImageBase64;
    }

    /**
     * Stores the reference as given; null makes getSelfies return null until clearSelfies runs.
     */
    public void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies;
    }

    public void setFrontExtraImages(List<String> frontExtraImages) {
        this.frontExtraImages = frontExtraImages;
    }

    public void setBackExtraImages(List<String> backExtraImages) {
        this.backExtraImages = backExtraImages;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}
