/*
 * Holds the settings for a flexible ID capture flow as a plain mutable bean. It has view options
 * such as blur threshold, tutorial, color, face and debug flags, and capture options such as
 * document sides, autocapture timeouts, per-side barcode scanning and a minimum detection score.
 * Callers create it with the no-argument constructor, which fills in the barcode defaults, then
 * change fields through the setters and read them back through the getters. Only the detection
 * score setter and the String color setter check their input; every other setter stores what it is
 * given, null included.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.parameters;

import android.graphics.Color;

import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;

import java.util.ArrayList;

public class FlexIDParameters {
    /**
     * String key names, one per setting; no method in this class uses them.
     */
    public static final String DOCUMENT_TYPE = "documentType";
    public static final String FRONT_AUTOCAPTURE_TIMEOUT = "frontAutocaptureTimeout";
    public static final String BACK_AUTOCAPTURE_TIMEOUT = "backAutocaptureTimeout";
    public static final String FRONT_BARCODE_SCANNER = "frontBarcodeScanner";
    public static final String FRONT_BARCODE_FORMATS = "frontBarcodeFormats";
    public static final String BACK_BARCODE_SCANNER = "backBarcodeScanner";
    public static final String BACK_BARCODE_FORMATS = "backBarcodeFormats";
    public static final String DETECTION_MINIMUM_SCORE = "detectionMinimumScore";
    public static final String DISABLE_RESULTS_SCREEN = "disableResultsScreen";
    public static final String BLUR_THRESHOLD = "blurThreshold";
    public static final String SHOW_TUTORIAL = "showTutorial";
    public static final String PRIMARY_COLOR = "primaryColor";
    public static final String IS_FACE_MANDATORY = "isFaceMandatory";
    public static final String IS_DEBUG_MODE = "isDebugMode";
    public static final String PREVENT_FRONT_FACE_DETECTION = "preventFrontFaceDetection";
    public static final String PREVENT_CAPTURE_WHEN_BLUR_DETECTED = "preventCaptureWhenBlurDetected";
    public static final String PREVENT_BACK_FACE_DETECTION = "preventBackFaceDetection";
    /********************************************** Config View Parameters **********************************************/
    private int blurThreshold = 20;
    private boolean showTutorial = false;
    /**
     * Null means no color has been set, and both setPrimaryColor overloads can put null back.
     */
    private Integer primaryColor = null;
    private boolean disableResultsScreen = false;
    private boolean isFaceMandatory = true;
    private boolean isDebugMode = false;
    private boolean preventFrontFaceDetection = false;
    /**
     * Back face detection is prevented by default, while front face detection is not.
     */
    private boolean preventBackFaceDetection = true;
    /**
     * Has no initializer, so it starts false like any unset boolean field.
     */
    private boolean preventCaptureWhenBlurDetected;
    /********************************************** Capture Parameters **********************************************/
    private DocumentType documentType = DocumentType.FRONT_BACK;
    /**
     * Neither timeout setter checks its argument, so zero or negative values are stored as given.
     */
    private int frontAutocaptureTimeOut = 700;
    /**
     * Both barcode states and both format lists get their values in the constructor rather than
     * here.
     */
    private DetectionState frontBarcodeScanner;
    private ArrayList<VuBarcodeScanner.VuBarcodeFormat> frontBarcodeFormats;
    private int backAutocaptureTimeOut = 700;
    /**
     * Defaults to 80, and setDetectionMinimumScore only lets it move within 10 to 100.
     */
    private int detectionMinimumScore = 80;
    private DetectionState backBarcodeScanner;
    private ArrayList<VuBarcodeScanner.VuBarcodeFormat> backBarcodeFormats;

    /**
     * Stores the value as given; null clears the color.
     */
    public void setPrimaryColor(Integer primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Strings that Color.parseColor accepts, such as "#FF0000", become an ARGB int. Null input, or
     * any exception from parsing, leaves parsedColor null, so a bad string such as "notacolor"
     * clears an earlier color instead of keeping it.
     */
    public void setPrimaryColor(String primaryColor) {
        Integer parsedColor = null;
        try {
            if (primaryColor != null && primaryColor.trim() != "")
                parsedColor = Color.parseColor(primaryColor);
        }catch (Exception e){
        }
        this.primaryColor = parsedColor;
    }

    /**
     * Each side gets its own new list holding the single FORMAT_ALL_FORMATS entry, plus an ENABLED
     * scanner state, so the front and back lists can be changed separately.
     */
    public FlexIDParameters() {
        frontBarcodeFormats = new ArrayList<>();
        backBarcodeFormats = new ArrayList<>();
        frontBarcodeScanner = DetectionState.ENABLED;
        backBarcodeScanner = DetectionState.ENABLED;
        frontBarcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
        backBarcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
    }

    public int getBackAutocaptureTimeOut() {
        return backAutocaptureTimeOut;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; the
     * front getter behaves the same way.
     */
    public ArrayList<VuBarcodeScanner.VuBarcodeFormat> getBackBarcodeFormats() {
        return backBarcodeFormats;
    }

    public DetectionState getBackBarcodeScanner() {
        return backBarcodeScanner;
    }

    public int getBlurThreshold() {
        return blurThreshold;
    }

    public int getDetectionMinimumScore() {
        return detectionMinimumScore;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public int getFrontAutocaptureTimeOut() {
        return frontAutocaptureTimeOut;
    }

    public ArrayList<VuBarcodeScanner.VuBarcodeFormat> getFrontBarcodeFormats() {
        return frontBarcodeFormats;
    }

    public DetectionState getFrontBarcodeScanner() {
        return frontBarcodeScanner;
    }

    public Integer getPrimaryColor() {
        return primaryColor;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public boolean isDisableResultsScreen() {
        return disableResultsScreen;
    }

    public boolean isFaceMandatory() {
        return isFaceMandatory;
    }

    public boolean isPreventBackFaceDetection() {
        return preventBackFaceDetection;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return preventCaptureWhenBlurDetected;
    }

    public boolean isPreventFrontFaceDetection() {
        return preventFrontFaceDetection;
    }

    public boolean isShowTutorial() {
        return showTutorial;
    }

    public void setBackAutocaptureTimeOut(int backAutocaptureTimeOut) {
        this.backAutocaptureTimeOut = backAutocaptureTimeOut;
    }

    /**
     * Keeps the caller's list reference; passing null replaces the default list with null.
     */
    public void setBackBarcodeFormats(ArrayList<VuBarcodeScanner.VuBarcodeFormat> backBarcodeFormats) {
        this.backBarcodeFormats = backBarcodeFormats;
    }

    public void setBackBarcodeScanner(DetectionState backBarcodeScanner) {
        this.backBarcodeScanner = backBarcodeScanner;
    }

    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    /**
     * Values outside 10 to 100 are dropped without error and the previous score stays. For
     * example, 5 or 101 leave the default 80, while 10 and 100 are accepted.
     */
    public void setDetectionMinimumScore(int detectionMinimumScore) {
        if (detectionMinimumScore >= 10 && detectionMinimumScore <= 100) {
            this.detectionMinimumScore = detectionMinimumScore;
        }
    }

    public void setDisableResultsScreen(boolean disableResultsScreen) {
        this.disableResultsScreen = disableResultsScreen;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setFaceMandatory(boolean faceMandatory) {
        isFaceMandatory = faceMandatory;
    }

    public void setFrontAutocaptureTimeOut(int frontAutocaptureTimeOut) {
        this.frontAutocaptureTimeOut = frontAutocaptureTimeOut;
    }

    public void setFrontBarcodeFormats(ArrayList<VuBarcodeScanner.VuBarcodeFormat> frontBarcodeFormats) {
        this.frontBarcodeFormats = frontBarcodeFormats;
    }

    public void setFrontBarcodeScanner(DetectionState frontBarcodeScanner) {
        this.frontBarcodeScanner = frontBarcodeScanner;
    }

    public void setPreventBackFaceDetection(boolean preventBackFaceDetection) {
        this.preventBackFaceDetection = preventBackFaceDetection;
    }

    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public void setPreventFrontFaceDetection(boolean preventFrontFaceDetection) {
        this.preventFrontFaceDetection = preventFrontFaceDetection;
    }

    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }


    /**
     * Three-way state for each side's barcode scanner; getValue gives 0, 1 or 2 in declaration
     * order.
     */
    public enum DetectionState {
        MANDATORY(0),
        ENABLED(1),
        DISABLED(2);
        int value;

        DetectionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Which sides of the document the flow captures; this class defaults to FRONT_BACK, whose
     * value is 0.
     */
    public enum DocumentType {
        FRONT_BACK(0),
        FRONT_ONLY(1),
        BACK_ONLY(2);
        int value;

        DocumentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
