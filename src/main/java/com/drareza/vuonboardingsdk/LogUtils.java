/*
 * Builds a comma-separated text report of gesture checks in a shared static StringBuilder and,
 * alongside it, a SaveGestureLogBody holding one GestureDetail per gesture. Both start lazily on
 * the first call to addGestureToLog, addSecurityEventMessage or getLog. getLog closes the text
 * with end and overall-validation rows and clears the builder, so the next gesture starts a new
 * report, while logBody stays until the next initialization. The log overloads send single events
 * or the gesture body to the server through OnboardingLogLoader asynchronously. They do nothing
 * unless VUOnboardingSDK reports the logger initialized, and they turn it off when a call fails or
 * returns no body.
 */
package com.drareza.vuonboardingsdk;

import com.drareza.vuonboardingsdk.selfie.gesture.Gesture;
import com.drareza.vuonboardingsdk.selfie.gesture.MoveFaceGesture;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GestureDetail;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogUtils {

    /**
     * Structured twin of logSb; only InitializeLog replaces it, so it outlives getLog's reset of
     * logSb and stays readable through getLogBody.
     */
    private static SaveGestureLogBody logBody;
    /**
     * Null means no report is in progress; every appending entry point checks this and calls
     * InitializeLog first.
     */
    private static StringBuilder logSb;


    /**
     * Writes three header rows (start row with the current date, an empty row, nine column titles)
     * and creates a fresh body with an empty gesture list.
     */
    private static void InitializeLog() {
        logSb = new StringBuilder();

        logSb.append(String.format("Inicio de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append("Gesto,Momento,Validacion,Razon,Frames Correctos,Frames Incorrectos,Cantidad de angulos unicos,Angulo maximo Alcanzado,Salto maximo de angulos");

        logSb.append(System.getProperty("line.separator"));

        logBody = new SaveGestureLogBody();
        logBody.setBeginDate(new Date());
        logBody.setGestures(new ArrayList<GestureDetail>());
        // The ids are read from OnboardingSession once, here, so later changes to the session do
        // not reach this body.
        logBody.setOnboardingId(OnboardingSession.getInstance().getOnboardingId());
        logBody.setTransactionId(OnboardingSession.getInstance().getTransactionId());
    }


    public static void addGestureToLog(Gesture gesture) {
        if (logSb == null) {
            InitializeLog();
        }

        // Compares exact classes, so a subclass of MoveFaceGesture would take the generic branch
        // and lose its angle data.
        if (gesture.getClass().equals(MoveFaceGesture.class)) {
            addMoveFaceGestureToLog(gesture);
        } else {
            // A reason of exactly "n/a" marks success; any other reason text counts as a failed
            // gesture.
            String validation = gesture.getReason().equals("n/a") ? "Correcta" : "Incorrecta";
            // The three angle columns have no source for these gestures and are filled with n/a so
            // each row keeps nine fields.
            logSb.append(String.format("%s,%s,%s,%s,%s,%s,n/a,n/a,n/a",
                    gesture.getName(),
                    new Date(),
                    validation,
                    gesture.getReason(),
                    gesture.getCorrectFrames(),
                    gesture.getIncorrectFrames()));



            GestureDetail gestureDetail = new GestureDetail();
            gestureDetail.setCorrectFrames(gesture.getCorrectFrames());
            gestureDetail.setIncorrectFrames(gesture.getIncorrectFrames());
            gestureDetail.setReason(gesture.getReason());
            gestureDetail.setName(gesture.getName());
            gestureDetail.setTimeStamp(new Date());
            gestureDetail.setValidationSucceeded(validation.equals("Correcta"));
            logBody.getGestures().add(gestureDetail);
        }

        // Ends the row for both branches, which is why addMoveFaceGestureToLog writes no separator
        // itself.
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * Expects logSb and logBody to be initialized already and the gesture to be a MoveFaceGesture;
     * addGestureToLog ensures both before calling.
     */
    private static void addMoveFaceGestureToLog(Gesture gesture) {

        MoveFaceGesture moveGesture = (MoveFaceGesture) gesture;

        String validation = gesture.getReason().equals("n/a") ? "Correcta" : "Incorrecta";
        logSb.append(String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s",
                moveGesture.getName(),
                new Date(),
                validation,
                moveGesture.getReason(),
                moveGesture.getCorrectFrames(),
                moveGesture.getIncorrectFrames(),
                moveGesture.getUniqueAngles(),
                moveGesture.getMaxAngleReached(),
                moveGesture.getMaxAngleJump()));

        GestureDetail gestureDetail = new GestureDetail();
        gestureDetail.setCorrectFrames(gesture.getCorrectFrames());
        gestureDetail.setIncorrectFrames(gesture.getIncorrectFrames());
        gestureDetail.setReason(gesture.getReason());
        gestureDetail.setName(gesture.getName());
        gestureDetail.setTimeStamp(new Date());
        gestureDetail.setValidationSucceeded(validation.equals("Correcta"));
        gestureDetail.setMaxAngleJump(moveGesture.getMaxAngleJump());
        gestureDetail.setUniqueAngles(moveGesture.getUniqueAngles());
        gestureDetail.setMaxAngleReached(moveGesture.getMaxAngleReached());
        logBody.getGestures().add(gestureDetail);
    }

    /**
     * Sends the alert to the server as a "CaptureSelfie" event, then adds an end-of-test row to
     * the report; logSb is not reset, so later gestures append after it.
     */
    public static void addSecurityEventMessage(String securityEventMessage) {
        if (logSb == null) {
            InitializeLog();
        }

        LogUtils.log(OnboardingSession.getInstance().getTransactionId(), OnboardingSession.getInstance().getOnboardingId(),"CaptureSelfie","Reinicio de captura: " + securityEventMessage);

        logSb.append(String.format("Fin de prueba por alerta de seguridad,%s,,,,,,", securityEventMessage));

        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * request(Long.MAX_VALUE) pulls the whole body into the source buffer; reading from a clone
     * leaves that buffer untouched. An IOException yields an empty message.
     */
    private static String getErrorMessage(ResponseBody errorBody) {
        String error;
        try {
            BufferedSource source = errorBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            error = buffer.clone().readString(Charset.forName("UTF-8"));
        }catch (IOException e) {
            e.printStackTrace();
            error = "";
        }
        return error;
    }

    /**
     * Adds footer rows and returns the full text; with isLive true the summary row reads
     * "Validacion total,Correcta".
     */
    public static String getLog(boolean isLive) {

        if (logSb == null) {
            InitializeLog();
        }

        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Fin de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(String.format("Validacion total,%s,,,,,,", isLive ? "Correcta" : "Incorrecta"));

        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");


        String log = logSb.toString();



        // Clearing here makes the next append write a new header with a new start date.
        logSb = null;
        return log;
    }

    public static SaveGestureLogBody getLogBody() {
        return logBody;
    }

    /**
     * Stamps the end date on the given body and sends it without blocking; the outcome only
     * affects whether logging stays enabled.
     */
    public static void log(SaveGestureLogBody gestureLogLBody) {
        if (!VUOnboardingSDK.loggerInitialized()) {
            return;
        }

        gestureLogLBody.setEndDate(new Date());

        OnboardingLogLoader loader = new OnboardingLogLoader(OnboardingSession.getInstance().getBaseUrl(), OnboardingSession.getInstance().getApiKey());
        loader.saveGestureLog(gestureLogLBody).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // Retrofit leaves body() null for non-2xx replies, so an HTTP error also turns the
                // logger off for all later calls.
                if (response == null || response.body() == null) {
                    VUOnboardingSDK.disableLogger();
                } else {
                    String message = "ONBOARDING_LOG: " + response.body().getMessage() + " " + OnboardingSession.getInstance().getTransactionId();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    /**
     * A non-null errorBody wins and its text is logged as "Error: ..."; otherwise response must be
     * non-null, since its code and message build the text.
     */
    public static void log(String transactionId, long operationId, String event, GenericResponse response, ResponseBody errorBody) {
        log(transactionId, operationId,event, errorBody != null ? "Error: " + getErrorMessage(errorBody) : "Fin - Codigo :" + response.getCode() + " Mensajee : " + response.getMessage());
    }

    public static void log(String transactionId, long operationId, String event, String message) {
        if (!VUOnboardingSDK.loggerInitialized()) {
            return;
        }

        OnboardingLogInfoBody body = new OnboardingLogInfoBody();
        body.setEventDescription(message);
        body.setEvent(event);
        // Zero or negative ids leave the operation unset; the overloads without an operationId
        // pass 0 for this reason.
        if (operationId > 0) {
            body.setOperationId(operationId);
        }
        body.setTransactionId(transactionId);
        body.setStartDateTime(new Date());

        OnboardingLogLoader loader = new OnboardingLogLoader(OnboardingSession.getInstance().getBaseUrl(), OnboardingSession.getInstance().getApiKey());
        loader.saveLog(body).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response == null || response.body() == null) {
                    VUOnboardingSDK.disableLogger();
                } else {
                    String logMessage = "ONBOARDING_LOG: " + response.body().getMessage() + " " + OnboardingSession.getInstance().getTransactionId();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    /**
     * Logs the throwable's localized message prefixed with "Error: ".
     */
    public static void log(String transactionId, long operationId, String event, Throwable throwable) {
        log(transactionId, operationId,event, "Error: " + throwable.getLocalizedMessage());
    }

    public static void log(String transactionId, String event, GenericResponse response, ResponseBody errorBody) {
        LogUtils.log(transactionId, 0, event, response, errorBody);
    }

    public static void log(String transactionId, String event, Throwable throwable) {
        LogUtils.log(transactionId, 0, event, throwable);
    }

    /**
     * Marks the start of a call with the fixed text "Inicio de llamada", to be matched by a later
     * result entry for the same event.
     */
    public static void logInit(String transactionId, long operationId, String event) {
        log(transactionId, operationId,event, "Inicio de llamada");
    }

    public static void logInit(String transactionId, String event) {
        LogUtils.log(transactionId, 0, event, "Inicio de llamada");
    }
}
