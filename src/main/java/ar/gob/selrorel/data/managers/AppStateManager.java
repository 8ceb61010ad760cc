/*
 * Holds app-wide state in one lazily made instance. Some of it lives only in memory (the loaded
 * digital DNI, the verification status, the current section), and some is saved through
 * PreferencesManager (whether the digital DNI is enabled, the last survey answers). loadDigitalDni
 * fetches and caches the DNI before calling back; isSupported checks the device for Bluetooth Low
 * Energy and an adapter.
 */
package ar.gob.selrorel.data.managers;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.listeners.ResponseCallback;
import ar.gob.selrorel.models.dnidigital.DniDigital;
import ar.gob.selrorel.models.nps.Locality;
import ar.gob.selrorel.models.nps.QuizResponse;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * State the screens share while the app runs: the digital DNI and whether the user enabled it,
 * the in-person verification's status, and the last survey answers.
 */
public class AppStateManager {

    private static final String DIGITAL_DNI_ENABLED = "digital_dni_enabled";
    private static final String SURVEY = "survey_data";

    private static AppStateManager instance;

    /**
     * Null until loadDigitalDni succeeds. It is kept only in memory, so it is lost when the
     * process ends, unlike the enabled flag.
     */
    private DniDigital dniDigital;

    /**
     * Starts as an empty string, not null.
     */
    private String verificationStatus = "";

    private CredentialType currentSection = CredentialType.DNI_DIGITAL;

    public static synchronized AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    public void setDigitalDniEnabled(boolean enabled) {
        PreferencesManager.getInstance().putBoolean(DIGITAL_DNI_ENABLED, enabled);
    }

    public boolean hasDniDigital() {
        return PreferencesManager.getInstance().getBoolean(DIGITAL_DNI_ENABLED);
    }

    public DniDigital getDniDigital() {
        return dniDigital;
    }

    /**
     * Asks the digital DNI service whether the DNI is installed on this device; the answer is
     * kept for the credential screen.
     */
    public void loadDigitalDni(String source, final ResponseCallback callback) {
        // A null source is sent as an empty origen.
        RestClient2.getInstance().get("smart-dni/api/v1/smartDniInstalado?origen=" + (source == null ? "" : source), DniDigital.class,
                (DniDigital dni) -> {
                    // Cached before the callback, so the callback can already call getDniDigital.
                    dniDigital = dni;
                    callback.onSuccess(dni);
                }, callback::onError);
    }

    /**
     * The credentials change once the digital DNI is loaded.
     */
    public void updateCredentials() {
        CredentialService.getInstance().reloadCredentials();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        // getDefaultAdapter gives null on a device without Bluetooth.
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * The in-person verification needs Bluetooth Low Energy.
     */
    public boolean isSupported() {
        // Both the LE feature and an adapter are required; a device that reports the feature but
        // has no adapter counts as unsupported.
        return AppApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && getBluetoothAdapter() != null;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(String status) {
        verificationStatus = status;
    }

    public CredentialType getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(CredentialType section) {
        currentSection = section;
    }

    public QuizResponse getSurveyData() {
        QuizResponse survey = PreferencesManager.getInstance().getObject(SURVEY, QuizResponse.class);
        // Never returns null: when the stored object is null it gives a new empty QuizResponse.
        return survey != null ? survey : new QuizResponse();
    }

    public void setSurveyData(QuizResponse survey) {
        PreferencesManager.getInstance().putObject(SURVEY, survey);
    }

    /**
     * The localities by name.
     */
    public List<Locality> sortLocalities(List<Locality> localities) {
        // Sorts a copy, so the caller's list keeps its order; a null list gives an empty result.
        List<Locality> sorted = new ArrayList<>(localities == null ? Collections.<Locality>emptyList() : localities);
        // Case-insensitive, e.g. "villa", "Alta" sort as "Alta", "villa". A null nombre compares
        // as the text "null".
        Collections.sort(sorted, (a, b) -> String.valueOf(a.nombre).compareToIgnoreCase(String.valueOf(b.nombre)));
        return sorted;
    }
}
