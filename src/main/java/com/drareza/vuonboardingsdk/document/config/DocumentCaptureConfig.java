/*
 * A plain holder of the screen's flags, time-outs and texts: each field has a getter and setter
 * pair and no other logic, so each getter returns the last value set. Until set, booleans read
 * false, the two time-outs 0 and every text null, so readers must handle null strings. Nothing is
 * checked, trimmed or parsed here.
 */
package com.drareza.vuonboardingsdk.document.config;

/**
 * The settings of a document detection screen, read from its intent extras.
 */
public class DocumentCaptureConfig {
    private boolean showTutorial;
    private boolean showPreview;
    private boolean buttonTutorialCloseEnabled;
    /**
     * Both time-outs are plain ints with no unit or range enforced here; zero and negative values
     * are stored as given.
     */
    private int barCodeCaptureTimeOut;
    private int captureTimeOut;
    private String confirmationText;
    /**
     * The colour is kept as text; turning it into a colour value is left to its reader, and a
     * malformed value is not caught here.
     */
    private String color;
    private String title;
    private String instructions;
    /**
     * tutorialTitle, tutorialDescription and tutorialNextButtonText are separate from the QR
     * tutorial pair below; setting one group leaves the other untouched.
     */
    private String tutorialTitle;
    private String tutorialDescription;
    private String tutorialNextButtonText;
    private String qrTutorialTitle;
    private String qrTutorialDescription;
    /**
     * audioEnabled sits among the texts but is a flag like those above, false by default.
     */
    private boolean audioEnabled;
    /**
     * The preview confirmation title and the yes and no texts form the last group; all three start
     * null.
     */
    private String previewConfirmationTitle;
    private String yesPreviewText;
    private String noPreviewText;

    public boolean isShowTutorial() {
        return showTutorial;
    }

    public void setShowTutorial(boolean showTutorial) {
        // Setters take any value, null included, and overwrite the old one without notice.
        this.showTutorial = showTutorial;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public boolean isButtonTutorialCloseEnabled() {
        return buttonTutorialCloseEnabled;
    }

    public void setButtonTutorialCloseEnabled(boolean buttonTutorialCloseEnabled) {
        this.buttonTutorialCloseEnabled = buttonTutorialCloseEnabled;
    }

    public int getBarCodeCaptureTimeOut() {
        return barCodeCaptureTimeOut;
    }

    public void setBarCodeCaptureTimeOut(int barCodeCaptureTimeOut) {
        this.barCodeCaptureTimeOut = barCodeCaptureTimeOut;
    }

    public int getCaptureTimeOut() {
        return captureTimeOut;
    }

    public void setCaptureTimeOut(int captureTimeOut) {
        // captureTimeOut is independent of barCodeCaptureTimeOut; setting one never changes the
        // other.
        this.captureTimeOut = captureTimeOut;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public void setConfirmationText(String confirmationText) {
        this.confirmationText = confirmationText;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public String getTutorialDescription() {
        return tutorialDescription;
    }

    public void setTutorialDescription(String tutorialDescription) {
        this.tutorialDescription = tutorialDescription;
    }

    public String getTutorialNextButtonText() {
        return tutorialNextButtonText;
    }

    public void setTutorialNextButtonText(String tutorialNextButtonText) {
        this.tutorialNextButtonText = tutorialNextButtonText;
    }

    public String getQrTutorialTitle() {
        return qrTutorialTitle;
    }

    public void setQrTutorialTitle(String qrTutorialTitle) {
        this.qrTutorialTitle = qrTutorialTitle;
    }

    public String getQrTutorialDescription() {
        return qrTutorialDescription;
    }

    public void setQrTutorialDescription(String qrTutorialDescription) {
        this.qrTutorialDescription = qrTutorialDescription;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public String getPreviewConfirmationTitle() {
        return previewConfirmationTitle;
    }

    public void setPreviewConfirmationTitle(String previewConfirmationTitle) {
        this.previewConfirmationTitle = previewConfirmationTitle;
    }

    public String getYesPreviewText() {
        return yesPreviewText;
    }

    public void setYesPreviewText(String yesPreviewText) {
        this.yesPreviewText = yesPreviewText;
    }

    public String getNoPreviewText() {
        return noPreviewText;
    }

    public void setNoPreviewText(String noPreviewText) {
        // Like every other setter, this stores the reference as given.
        this.noPreviewText = noPreviewText;
    }
}
