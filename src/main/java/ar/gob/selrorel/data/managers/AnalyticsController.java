/*
 * Turns each screen action into one Firebase Analytics event. Each public method calls log with a
 * fixed event name that mirrors the method's name in snake case, and passes the screen or section
 * as label and, for a few, a value. log builds the parameter bundle and leaves out any null
 * parameter, so events sent without label or value carry no empty entries. create is the only way
 * to get an instance and ties it to the application's context.
 */
package ar.gob.selrorel.data.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ar.gob.selrorel.helpers.AppApplication;

/**
 * The screens' analytics events, sent to Firebase Analytics: the event is the action, the label
 * the screen or section it happened in. One instance is made by the application.
 */
public class AnalyticsController {

    /**
     * Obtained once in create and used for every event sent by this instance.
     */
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Private so that create is the one construction path, which fixes the context used.
     */
    private AnalyticsController(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * FirebaseAnalytics.getInstance is given the application object as its context, so the
     * instance holds no screen's context.
     */
    public static AnalyticsController create() {
        return new AnalyticsController(FirebaseAnalytics.getInstance(AppApplication.getInstance()));
    }

    /**
     * Parameters go under the keys "label" and "value". For example, trackStep("cud", 3) logs
     * track_step with label "cud" and value "3", while trackConsentStart() logs
     * track_consent_start with an empty bundle. A new event name must keep Firebase's rules:
     * letters, digits and underscores, starting with a letter, at most 40 characters.
     */
    private void log(String event, String label, String value) {
        Bundle bundle = new Bundle();
        if (label != null) {
            bundle.putString("label", label);
        }
        if (value != null) {
            bundle.putString("value", value);
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * The no-connection and navigation events carry no parameters; how often they are logged is
     * their only data.
     */
    public void trackHealthCentersNoConnection() {
        log("track_health_centers_no_connection", null, null);
    }

    public void trackHealthCenterNavigation() {
        log("track_health_center_navigation", null, null);
    }

    public void logCudChildScreen(String label) {
        log("log_cud_child_screen", label, null);
    }

    public void logCovidCredentialView(String label) {
        log("log_covid_credential_view", label, null);
    }

    public void logCudScreen(String label) {
        log("log_cud_screen", label, null);
    }

    public void trackButtonClick(String label) {
        log("track_button_click", label, null);
    }

    /**
     * The int step is turned into text here, so it reaches analytics as a string parameter, not a
     * number.
     */
    public void trackStep(String label, int value) {
        log("track_step", label, String.valueOf(value));
    }

    public void trackScreenView(String label) {
        log("track_screen_view", label, null);
    }

    public void trackValidationStart(String label) {
        log("track_validation_start", label, null);
    }

    public void onDigitalDniLoaded() {
        log("on_digital_dni_loaded", null, null);
    }

    public void trackConsentAccepted() {
        log("track_consent_accepted", null, null);
    }

    public void onDigitalDniRequested() {
        log("on_digital_dni_requested", null, null);
    }

    public void trackConsentStart() {
        log("track_consent_start", null, null);
    }

    public void trackProceduresView() {
        log("track_procedures_view", null, null);
    }

    public void trackNotSupported() {
        log("track_not_supported", null, null);
    }

    /**
     * Shares the event name track_screen with trackScreen(String); the two are told apart only by
     * whether a label is present.
     */
    public void trackScreen() {
        log("track_screen", null, null);
    }

    /**
     * Green and plain variants, and track_ and log_ pairs, are separate event names, so each is
     * counted on its own in the reports.
     */
    public void trackGreenTechnicalReview() {
        log("track_green_technical_review", null, null);
    }

    public void logGreenTechnicalReview() {
        log("log_green_technical_review", null, null);
    }

    public void trackTechnicalReview() {
        log("track_technical_review", null, null);
    }

    public void logTechnicalReview() {
        log("log_technical_review", null, null);
    }

    public void trackGreenCredentialSubmit() {
        log("track_green_credential_submit", null, null);
    }

    public void trackCredentialSubmit() {
        log("track_credential_submit", null, null);
    }

    public void logCredentialSubmit() {
        log("log_credential_submit", null, null);
    }

    /**
     * One of the few events with both parameters; the caller decides what goes in label and in
     * value.
     */
    public void trackInsuranceCredential(String label, String value) {
        log("track_insurance_credential", label, value);
    }

    public void trackContactMail() {
        log("track_contact_mail", null, null);
    }

    /**
     * Expanded and collapsed are logged as separate events rather than as one event with a state
     * parameter.
     */
    public void logGreenCredentialExpanded() {
        log("log_green_credential_expanded", null, null);
    }

    public void logCredentialExpanded() {
        log("log_credential_expanded", null, null);
    }

    public void logGreenCredentialCollapsed() {
        log("log_green_credential_collapsed", null, null);
    }

    public void logCredentialCollapsed() {
        log("log_credential_collapsed", null, null);
    }

    public void logInsuranceExpanded(String label) {
        log("log_insurance_expanded", label, null);
    }

    public void logInsuranceCollapsed(String label) {
        log("log_insurance_collapsed", label, null);
    }

    public void trackRadicationData() {
        log("track_radication_data", null, null);
    }

    public void logRadicationData() {
        log("log_radication_data", null, null);
    }

    public void trackGreenCredentialEnabled() {
        log("track_green_credential_enabled", null, null);
    }

    public void trackCredentialEnabled() {
        log("track_credential_enabled", null, null);
    }

    /**
     * The label carries the error description the caller passes; a null label leaves the event
     * without it.
     */
    public void trackGreenCredentialError(String label) {
        log("track_green_credential_error", label, null);
    }

    public void trackCredentialError(String label) {
        log("track_credential_error", label, null);
    }

    public void trackCredentialErrorOpened() {
        log("track_credential_error_opened", null, null);
    }

    public void logCredentialErrorScreen() {
        log("log_credential_error_screen", null, null);
    }

    public void trackCredentialImagesOpened() {
        log("track_credential_images_opened", null, null);
    }

    public void logCredentialImagesScreen() {
        log("log_credential_images_screen", null, null);
    }

    public void trackDniDigitalOpened() {
        log("track_dni_digital_opened", null, null);
    }

    public void logScreen(String label) {
        log("log_screen", label, null);
    }

    public void logRecoverPasswordSuccess() {
        log("log_recover_password_success", null, null);
    }

    public void logRecoverPasswordError() {
        log("log_recover_password_error", null, null);
    }

    public void logValidateIdentityClick() {
        log("log_validate_identity_click", null, null);
    }

    public void trackShowDonation(String label) {
        log("track_show_donation", label, null);
    }

    public void trackScreen(String label) {
        log("track_screen", label, null);
    }

    public void trackCreateDonation(String label) {
        log("track_create_donation", label, null);
    }

    public void trackHealthSection(String label) {
        log("track_health_section", label, null);
    }

    public void trackDonation(String label) {
        log("track_donation", label, null);
    }

    public void trackCompleteLocation(String label) {
        log("track_complete_location", label, null);
    }

    public void trackCud(String label) {
        log("track_cud", label, null);
    }

    public void trackHealthCenters(String label) {
        log("track_health_centers", label, null);
    }

    public void trackTerms(String label) {
        log("track_terms", label, null);
    }

    /**
     * Like trackInsuranceCredential and trackRegister, sends a value alongside the label; a null
     * value is simply left out of the bundle.
     */
    public void trackButton(String label, String value) {
        log("track_button", label, value);
    }

    public void trackValidationIdentity(String label) {
        log("track_validation_identity", label, null);
    }

    public void trackMedullaDetailScreen() {
        log("track_medulla_detail_screen", null, null);
    }

    public void trackGreenCredentialClick() {
        log("track_green_credential_click", null, null);
    }

    public void logGreenCredentialClick() {
        log("log_green_credential_click", null, null);
    }

    public void logInsuranceCredentialClick() {
        log("log_insurance_credential_click", null, null);
    }

    /**
     * logScreenView, sendScreenView, trackScreenView and logScreen each send a differently named
     * event for a screen, so a report must use the same name the screen logs.
     */
    public void logScreenView(String label) {
        log("log_screen_view", label, null);
    }

    public void trackGreenDomainScreen() {
        log("track_green_domain_screen", null, null);
    }

    public void trackLoginError() {
        log("track_login_error", null, null);
    }

    public void trackLoginSuccess() {
        log("track_login_success", null, null);
    }

    public void trackRecoverPassword() {
        log("track_recover_password", null, null);
    }

    public void trackRegister(String label, String value) {
        log("track_register", label, value);
    }

    public void trackLoginClick() {
        log("track_login_click", null, null);
    }

    public void trackAllowedVehicleClick() {
        log("track_allowed_vehicle_click", null, null);
    }

    public void logAllowedVehicleClick() {
        log("log_allowed_vehicle_click", null, null);
    }

    public void trackMyVehicleClick() {
        log("track_my_vehicle_click", null, null);
    }

    public void logMyVehicleClick() {
        log("log_my_vehicle_click", null, null);
    }

    public void sendScreenView(String label) {
        log("send_screen_view", label, null);
    }

    public void trackLicenseClick(String label) {
        log("track_license_click", label, null);
    }

    public void logLicenseClick() {
        log("log_license_click", null, null);
    }

    public void trackValidationIdentityClick() {
        log("track_validation_identity_click", null, null);
    }

    public void logValidationIdentityClick() {
        log("log_validation_identity_click", null, null);
    }

    public void logVehiclesScreen() {
        log("log_vehicles_screen", null, null);
    }

    public void trackCredentialDetailOpened() {
        log("track_credential_detail_opened", null, null);
    }

    public void trackCredentialDetailClosed() {
        log("track_credential_detail_closed", null, null);
    }

    /**
     * Only logs an event with the label; this class keeps no title or other state.
     */
    public void setTrackingTitle(String label) {
        log("set_tracking_title", label, null);
    }

    /**
     * trackNext and trackBack follow one pattern: the event name gives the direction and the label
     * carries whatever step name the caller passes.
     */
    public void trackNext(String label) {
        log("track_next", label, null);
    }

    public void trackBack(String label) {
        log("track_back", label, null);
    }

    public void trackNewQuery(String label) {
        log("track_new_query", label, null);
    }

    public void trackAdvisory(String label) {
        log("track_advisory", label, null);
    }

    public void trackConsultation(String label) {
        log("track_consultation", label, null);
    }

    public void trackAppointment(String label) {
        log("track_appointment", label, null);
    }

    public void trackCompleteReturn() {
        log("track_complete_return", null, null);
    }

    /**
     * Separate from trackValidationIdentity, which takes a label, and from
     * trackValidationIdentityClick; each has its own event name.
     */
    public void trackValidateIdentity() {
        log("track_validate_identity", null, null);
    }
}
