package ar.gob.selrorel.data.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ar.gob.selrorel.helpers.AppApplication;

/**
 * The screens' analytics events, sent to Firebase Analytics: the event is the action, the label
 * the screen or section it happened in. One instance is made by the application.
 */
public class AnalyticsController {

    private final FirebaseAnalytics firebaseAnalytics;

    private AnalyticsController(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public static AnalyticsController create() {
        return new AnalyticsController(FirebaseAnalytics.getInstance(AppApplication.getInstance()));
    }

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

    public void trackHealthCentersNoConnection() {
        log("track_health_centers_no_connection", null, null);
    }

    public void trackHealthCenterNavigation() {
        log("track_health_center_navigation", null, null);
    }

    public void logCudChildScreen(String p0) {
        log("log_cud_child_screen", p0, null);
    }

    public void logCovidCredentialView(String p0) {
        log("log_covid_credential_view", p0, null);
    }

    public void logCudScreen(String p0) {
        log("log_cud_screen", p0, null);
    }

    public void trackButtonClick(String p0) {
        log("track_button_click", p0, null);
    }

    public void trackStep(String p0, int p1) {
        log("track_step", p0, String.valueOf(p1));
    }

    public void trackScreenView(String p0) {
        log("track_screen_view", p0, null);
    }

    public void trackValidationStart(String p0) {
        log("track_validation_start", p0, null);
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

    public void trackScreen() {
        log("track_screen", null, null);
    }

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

    public void trackInsuranceCredential(String p0, String p1) {
        log("track_insurance_credential", p0, p1);
    }

    public void trackContactMail() {
        log("track_contact_mail", null, null);
    }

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

    public void logInsuranceExpanded(String p0) {
        log("log_insurance_expanded", p0, null);
    }

    public void logInsuranceCollapsed(String p0) {
        log("log_insurance_collapsed", p0, null);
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

    public void trackGreenCredentialError(String p0) {
        log("track_green_credential_error", p0, null);
    }

    public void trackCredentialError(String p0) {
        log("track_credential_error", p0, null);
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

    public void logScreen(String p0) {
        log("log_screen", p0, null);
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

    public void trackShowDonation(String p0) {
        log("track_show_donation", p0, null);
    }

    public void trackScreen(String p0) {
        log("track_screen", p0, null);
    }

    public void trackCreateDonation(String p0) {
        log("track_create_donation", p0, null);
    }

    public void trackHealthSection(String p0) {
        log("track_health_section", p0, null);
    }

    public void trackDonation(String p0) {
        log("track_donation", p0, null);
    }

    public void trackCompleteLocation(String p0) {
        log("track_complete_location", p0, null);
    }

    public void trackCud(String p0) {
        log("track_cud", p0, null);
    }

    public void trackHealthCenters(String p0) {
        log("track_health_centers", p0, null);
    }

    public void trackTerms(String p0) {
        log("track_terms", p0, null);
    }

    public void trackButton(String p0, String p1) {
        log("track_button", p0, p1);
    }

    public void trackValidationIdentity(String p0) {
        log("track_validation_identity", p0, null);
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

    public void logScreenView(String p0) {
        log("log_screen_view", p0, null);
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

    public void trackRegister(String p0, String p1) {
        log("track_register", p0, p1);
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

    public void sendScreenView(String p0) {
        log("send_screen_view", p0, null);
    }

    public void trackLicenseClick(String p0) {
        log("track_license_click", p0, null);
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

    public void setTrackingTitle(String p0) {
        log("set_tracking_title", p0, null);
    }

    public void trackNext(String p0) {
        log("track_next", p0, null);
    }

    public void trackBack(String p0) {
        log("track_back", p0, null);
    }

    public void trackNewQuery(String p0) {
        log("track_new_query", p0, null);
    }

    public void trackAdvisory(String p0) {
        log("track_advisory", p0, null);
    }

    public void trackConsultation(String p0) {
        log("track_consultation", p0, null);
    }

    public void trackAppointment(String p0) {
        log("track_appointment", p0, null);
    }

    public void trackCompleteReturn() {
        log("track_complete_return", null, null);
    }

    public void trackValidateIdentity() {
        log("track_validate_identity", null, null);
    }
}
