/*
 * Holds the settings of one document capture screen as plain mutable fields: screen texts with
 * Spanish defaults, feature switches, blur, dark and glare thresholds, a capture timeout, a
 * country id, a video quality level and extra-image options. Each getter and setter pair returns
 * or stores its value with no checks, so null strings, negative numbers and repeated sets are kept
 * exactly as given. Subclasses supply isBarcodeMandatory and inherit every setting. The class
 * implements Serializable and every field is a primitive or a String, so a filled-in instance can
 * be serialized as a whole.
 */
package com.drareza.vuonboardingsdk.document.parameters;

import java.io.Serializable;

public abstract class DocumentParameters implements Serializable {
    /**
     * captureTitle, colorHex and tutorialTitle have no initializer, so their getters return null
     * until a setter runs; every other field starts with the default written beside it.
     */
    private String captureTitle;
    private String colorHex;
    private String tutorialTitle;
    private int scanCountryId = 0;
    /**
     * The default texts are Spanish literals; a setter replaces one outright, null included, and
     * nothing in this class restores the default afterwards.
     */
    private String previewConfirmationMessage = "Si la calidad de la foto le parece correcta, presione el botón Continuar";
    private String captureInstructionsMessage = "Ubique su documento dentro de la línea punteada y aguarde a que la foto sea tomada automáticamente";
    private String tutorialDescriptionMessage = "Posicione su documento sobre una superficie plana y con buena iluminación";
    private String tutorialNextButtonLabel = "Continuar";
    /**
     * Only disableTutorial and disablePreview among the disable flags start false;
     * disableFocusOnTouch, disableAudio, disableCustomBackground, disableScreenRecording, the
     * three detection disables and disableExtraImagesResult all start true, so a fresh instance
     * reports each of those as disabled until a setter clears it.
     */
    private boolean hideTutorialCloseButton = false;
    private boolean disableTutorial = false;
    private boolean disablePreview = false;
    private boolean disableFocusOnTouch = true;
    /**
     * Kept in whole seconds with a default of 10; zero or negative values are stored unchanged.
     */
    private int captureTimeOutSeconds = 10;
    private boolean disableAudio = true;
    private String previewConfirmationTitle = "Confirmación de fotografía";
    private String yesPreviewLabel = "Sí";
    private String noPreviewLabel = "No";
    private boolean disableCustomBackground = true;
    private boolean disableScreenRecording = true;
    /**
     * If this level is passed as the videoQualityLevel argument of MediaRecordComponent.prepare,
     * getEncodingBitRate turns 1 into 400 * 1024 = 409600 bits per second, 2, 4 and 5 into higher
     * rates, and any other value, 3 included, into 1024 * 1024.
     */
    private int videoQualityLevel = 1;
    /**
     * The blur, dark and glare groups have the same shape: a disable flag, a title, a message, an
     * int threshold and a prevent-capture flag; the thresholds start at 20, 30 and 7 and their
     * setters accept any int.
     */
    private boolean disableBlurDetection = true;
    private String imageBlurredTitle = "Imagen borrosa";
    private String imageBlurredMessage = "La imagen está borrosa, ¿desea seguir intentando?";
    private int blurThreshold = 20;
    private boolean preventCaptureWhenBlurDetected = false;
    private boolean disableDarkDetection = true;
    private String imageDarkenedTitle = "Imagen oscura";
    private String imageDarkenedMessage = "La imagen está oscura, ¿desea seguir intentando?";
    private int darkThreshold = 30;
    private boolean preventCaptureWhenDarkDetected = false;
    private boolean disableGlareDetection = true;
    private String imageGlaredTitle = "Imagen con destello";
    private String imageGlaredMessage = "La imagen presenta un destello de luz, ¿desea seguir intentando?";
    private int glareThreshold = 7;
    private boolean preventCaptureWhenGlareDetected = false;
    /**
     * disableExtraImagesResult starts true and extraImagesAmount starts at 1; the amount setter
     * stores zero or negative counts as given.
     */
    private boolean disableExtraImagesResult = true;
    private int extraImagesAmount = 1;
    private String storageNeededMessage = "Para grabar la pantalla se necesita el permiso de almacenamiento";
    /**
     * This is the same Spanish text that MediaRecordComponent.getRecordingNotAvailableMessage
     * falls back to when the activity intent lacks the extra, but the two are separate literals,
     * so editing one leaves the other unchanged.
     */
    private String recordingNotAvailableMessage = "La grabación no esta disponible en este sistema operativo";
    private boolean enablePortraitMode = false;


    /**
     * The only abstract member, so a subclass that answers this is instantiable with every other
     * setting inherited.
     */
    public abstract boolean isBarcodeMandatory();

    public int getScanCountryId() {
        return scanCountryId;
    }
    public void setScanCountryId(int scanCountryId) {
        this.scanCountryId = scanCountryId;
    }

    /**
     * Boolean accessors mix the get and is prefixes (getDisablePreview, isDisableBlurDetection,
     * isEnablePortraitMode), so code or tools that look accessors up by name must use each one as
     * written.
     */
    public boolean getHideTutorialCloseButton() {
        return hideTutorialCloseButton;
    }
    public void setHideTutorialCloseButton(boolean hideTutorialCloseButton) {
        this.hideTutorialCloseButton = hideTutorialCloseButton;
    }

    public boolean getDisableTutorial() {
        return disableTutorial;
    }

    public void setDisableTutorial(boolean disableTutorial) {
        this.disableTutorial = disableTutorial;
    }

    public boolean getDisablePreview() {
        return disablePreview;
    }
    public void setDisablePreview(boolean disablePreview) {
        this.disablePreview = disablePreview;
    }

    public boolean getDisableFocusOnTouch() {
        return disableFocusOnTouch;
    }
    public void setDisableFocusOnTouch(boolean disableFocusOnTouch) {
        this.disableFocusOnTouch = disableFocusOnTouch;
    }

    public String getCaptureInstructionsMessage() { return captureInstructionsMessage; }
    public void setCaptureInstructionsMessage(String caputeInstructionsMessage) {this.captureInstructionsMessage = caputeInstructionsMessage; }

    public String getPreviewConfirmationMessage() {
        return previewConfirmationMessage;
    }
    public void setPreviewConfirmationMessage(String previewConfirmationMessage) {
        this.previewConfirmationMessage = previewConfirmationMessage;
    }

    public String getTutorialDescriptionMessage() {
        return tutorialDescriptionMessage;
    }
    public void setTutorialDescriptionMessage(String tutorialDescriptionMessage) {
        this.tutorialDescriptionMessage = tutorialDescriptionMessage;
    }

    public String getTutorialNextButtonLabel() {
        return tutorialNextButtonLabel;
    }
    public void setTutorialNextButtonLabel(String tutorialNextButtonLabel) {
        this.tutorialNextButtonLabel = tutorialNextButtonLabel;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }
    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public String getCaptureTitle() {
        return captureTitle;
    }
    public void setCaptureTitle(String title) {
        this.captureTitle = title;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getCaptureTimeOutSeconds() {
        return captureTimeOutSeconds;
    }

    public void setCaptureTimeOutSeconds(int captureTimeOutSeconds) {
        this.captureTimeOutSeconds = captureTimeOutSeconds;
    }

    public boolean getDisableAudio() {
        return disableAudio;
    }

    public void setDisableAudio(boolean disableAudio) {
        this.disableAudio = disableAudio;
    }

    public String getPreviewConfirmationTitle() { return previewConfirmationTitle; }
    public void setPreviewConfirmationTitle(String previewConfirmationTitle) { this.previewConfirmationTitle = previewConfirmationTitle; }

    public String getYesPreviewLabel() { return yesPreviewLabel; }
    public void setYesPreviewLabel(String yesPreviewLabel) { this.yesPreviewLabel = yesPreviewLabel; }

    public String getNoPreviewLabel() { return noPreviewLabel; }
    public void setNoPreviewLabel(String noPreviewLabel) { this.noPreviewLabel = noPreviewLabel; }

    public boolean getDisableCustomBackground() { return disableCustomBackground; }
    public void setDisableCustomBackground(boolean disableCustomBackground) { this.disableCustomBackground = disableCustomBackground; }

    public boolean isDisableBlurDetection() {
        return disableBlurDetection;
    }
    public void setDisableBlurDetection(boolean disableBlurDetection) {
        this.disableBlurDetection = disableBlurDetection;
    }

    public String getImageBlurredTitle() {
        return imageBlurredTitle;
    }
    public void setImageBlurredTitle(String imageBlurredTitle) {
        this.imageBlurredTitle = imageBlurredTitle;
    }

    public String getImageBlurredMessage() {
        return imageBlurredMessage;
    }
    public void setImageBlurredMessage(String imageBlurredMessage) {
        this.imageBlurredMessage = imageBlurredMessage;
    }

    public int getBlurThreshold() {
        return blurThreshold;
    }
    public void setBlurThreshold(int blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    public boolean isPreventCaptureWhenBlurDetected() {
        return preventCaptureWhenBlurDetected;
    }
    public void setPreventCaptureWhenBlurDetected(boolean preventCaptureWhenBlurDetected) {
        this.preventCaptureWhenBlurDetected = preventCaptureWhenBlurDetected;
    }

    public boolean isDisableDarkDetection() {
        return disableDarkDetection;
    }
    public void setDisableDarkDetection(boolean disableDarkDetection) {
        this.disableDarkDetection = disableDarkDetection;
    }

    public String getImageDarkenedTitle() {
        return imageDarkenedTitle;
    }
    public void setImageDarkenedTitle(String imageDarkenedTitle) {
        this.imageDarkenedTitle = imageDarkenedTitle;
    }

    public String getImageDarkenedMessage() {
        return imageDarkenedMessage;
    }
    public void setImageDarkenedMessage(String imageDarkenedMessage) {
        this.imageDarkenedMessage = imageDarkenedMessage;
    }

    public int getDarkThreshold() {
        return darkThreshold;
    }
    public void setDarkThreshold(int darkThreshold) {
        this.darkThreshold = darkThreshold;
    }

    public boolean isPreventCaptureWhenDarkDetected() {
        return preventCaptureWhenDarkDetected;
    }
    public void setPreventCaptureWhenDarkDetected(boolean preventCaptureWhenDarkDetected) {
        this.preventCaptureWhenDarkDetected = preventCaptureWhenDarkDetected;
    }

    public boolean isDisableGlareDetection() {
        return disableGlareDetection;
    }
    public void setDisableGlareDetection(boolean disableGlareDetection) {
        this.disableGlareDetection = disableGlareDetection;
    }
    public int getVideoQualityLevel() {
        return videoQualityLevel;
    }
    public void setVideoQualityLevel(int videoQualityLevel) {
        this.videoQualityLevel = videoQualityLevel;
    }
    public String getImageGlaredTitle() {
        return imageGlaredTitle;
    }
    public void setImageGlaredTitle(String imageGlaredTitle) {
        this.imageGlaredTitle = imageGlaredTitle;
    }
    public String getImageGlaredMessage() {
        return imageGlaredMessage;
    }
    public void setImageGlaredMessage(String imageGlaredMessage) {
        this.imageGlaredMessage = imageGlaredMessage;
    }
    public int getGlareThreshold() {
        return glareThreshold;
    }
    public void setGlareThreshold(int glareThreshold) {
        this.glareThreshold = glareThreshold;
    }
    public boolean isPreventCaptureWhenGlareDetected() {
        return preventCaptureWhenGlareDetected;
    }
    public void setPreventCaptureWhenGlareDetected(boolean preventCaptureWhenGlareDetected) {
        this.preventCaptureWhenGlareDetected = preventCaptureWhenGlareDetected;
    }

    public boolean getDisableExtraImagesResult() {
        return disableExtraImagesResult;
    }
    public void setDisableExtraImagesResult(boolean disableExtraImagesResult) {
        this.disableExtraImagesResult = disableExtraImagesResult;
    }

    public int getExtraImagesAmount() {
        return extraImagesAmount;
    }
    /**
     * The argument is named frontExtraImagesAmount, but it sets the single extraImagesAmount field
     * that getExtraImagesAmount returns; this class holds no separate per-side count.
     */
    public void setExtraImagesAmount(int frontExtraImagesAmount) {
        this.extraImagesAmount = frontExtraImagesAmount;
    }
    public String getStorageNeededMessage() {
        return storageNeededMessage;
    }

    public void setStorageNeededMessage(String storageNeededMessage) {
        this.storageNeededMessage = storageNeededMessage;
    }

    public String getRecordingNotAvailableMessage(){return recordingNotAvailableMessage;}

    public void setRecordingNotAvailableMessage(String recordingNotAvailableMessage){this.recordingNotAvailableMessage = recordingNotAvailableMessage;}

    /**
     * Returns true on a fresh instance and false only after setDisableScreenRecording(false).
     */
    public boolean getDisableScreenRecording() {
        return disableScreenRecording;
    }

    public void setDisableScreenRecording(boolean disableScreenRecording) {
        this.disableScreenRecording = disableScreenRecording;
    }
    public boolean isEnablePortraitMode() { return enablePortraitMode; }

    public void setEnablePortraitMode(boolean enablePortraitMode) {
        this.enablePortraitMode = enablePortraitMode;
    }
}
