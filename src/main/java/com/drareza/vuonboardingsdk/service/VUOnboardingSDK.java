package com.drareza.vuonboardingsdk.service;

import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.service.api.OnboardingLoader;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry point of the SDK. initialize and initializeTraceLogger only store settings; no request is
 * made until a service method is called.
 */
public class VUOnboardingSDK {
    /**
     * Created on first getInstance and never replaced, so every setting initialize stores stays on
     * this one object.
     */
    private static VUOnboardingSDK instance;
    /**
     * Static, set by initializeTraceLogger and cleared by disableLogger. It is independent of the
     * onboarding settings.
     */
    private static boolean loggerEnabled;

    private String serviceURL;
    private String serviceAPIKEY;
    private HashMap<String, String> serviceArgs;
    private String onboardingPin;
    private String serviceUrlArgs;

    /**
     * Synchronized so two first callers cannot make two instances, one of which would lose the
     * settings stored through the other.
     */
    public static synchronized VUOnboardingSDK getInstance() {
        if (instance == null) {
            instance = new VUOnboardingSDK();
        }
        return instance;
    }

    /**
     * url is the onboarding server and must end with "/". headers are added to every request,
     * pin is the server's base64 SHA-256 key hash (null disables pinning), and urlArgs is sent as
     * the "q" query parameter and keys the request signature (null or empty sends unsigned).
     */
    public static void initialize(String url, String apiKey, HashMap<String, String> headers, String pin, String urlArgs) {
        // Each call overwrites every setting, nulls included. A value left out is not kept from an
        // earlier call.
        VUOnboardingSDK sdk = getInstance();
        sdk.serviceURL = url;
        sdk.serviceAPIKEY = apiKey;
        sdk.serviceArgs = headers;
        sdk.onboardingPin = pin;
        sdk.serviceUrlArgs = urlArgs;
        // urlArgs is also copied into SessionStore, so both places hold the value of the latest
        // initialize.
        SessionStore.getInstance().locale = urlArgs;
    }

    /**
     * Turns the remote log on; LogUtils reads the log server and its API key from SessionStore.
     * The log loader sends no custom headers.
     */
    public static void initializeTraceLogger(String url, String apiKey, HashMap<String, String> headers) {
        SessionStore.getInstance().token = url;
        SessionStore.getInstance().userId = apiKey;
        loggerEnabled = true;
    }

    public static boolean loggerInitialized() {
        return loggerEnabled;
    }

    /**
     * Called by LogUtils after a failed log call; stays off until initializeTraceLogger runs again.
     */
    public static void disableLogger() {
        loggerEnabled = false;
    }

    public String getInstanceServiceURL() {
        return serviceURL;
    }

    public String getInstanceServiceAPIKEY() {
        return serviceAPIKEY;
    }

    public HashMap<String, String> getInstanceServiceArgs() {
        return serviceArgs;
    }

    public String getInstanceServiceUrlArgs() {
        return serviceUrlArgs;
    }

    public String getInstanceOnboardingPin() {
        return onboardingPin;
    }

    /**
     * Posts the selfies to face/login. The callback runs once, with the response whatever its
     * status, or with the transport failure.
     */
    public void loginFaceService(List<SelfieBody> selfies, List<SelfieBody> analysisSelfies, String userName,
                                 String applicationVersion, String operativeSystem, String operativeSystemVersion,
                                 String deviceManufacture, String deviceName, String countryCode,
                                 String documentNumber, String number, LoginFaceCallback callback) {
        // A fresh body on each call; nothing is carried over from an earlier login.
        UserBody body = new UserBody();
        body.setSelfieList(selfies);
        body.setAnalysisSelfieList(analysisSelfies);
        body.setUserName(userName);
        body.setApplicationVersion(applicationVersion);
        body.setOperativeSystem(operativeSystem);
        body.setOperativeSystemVersion(operativeSystemVersion);
        body.setDeviceManufacture(deviceManufacture);
        body.setDeviceName(deviceName);
        body.setCountryCode(countryCode);
        body.setDocumentNumber(documentNumber);
        body.setNumber(number);

        // A new loader per call reads the settings as they are now, so a later initialize applies
        // from the next login on.
        new OnboardingLoader(serviceURL, serviceAPIKEY, serviceArgs, onboardingPin)
                .loginUser(body, serviceUrlArgs).enqueue(new Callback<LoginFaceGenericResponse>() {
            @Override
            public void onResponse(Call<LoginFaceGenericResponse> call, Response<LoginFaceGenericResponse> response) {
                // Non-2xx answers land here too. For those, Retrofit's body() is null and the
                // answer is in errorBody().
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<LoginFaceGenericResponse> call, Throwable t) {
                // Retrofit calls this on network errors and when the request or the answer cannot
                // be converted.
                callback.onError(t);
            }
        });
    }
}
