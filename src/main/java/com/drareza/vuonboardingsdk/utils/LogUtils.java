/*
 * Records onboarding activity in two ways. Single events are sent to the log service at once,
 * while capture gestures are gathered into one test log. Single events are built into an
 * OnboardingLogInfoBody and enqueued through OnboardingLogLoader only while VUOnboardingSDK
 * reports the logger as initialized. An empty response or a network failure turns the logger off.
 * Gestures go both into a comma-separated text in the static logSb and into the static
 * SaveGestureLogBody. Both are created together by InitializeLog on first use. getLog closes the
 * text and clears logSb, so the next gesture starts a new test, while logBody keeps the last
 * test's details until then.
 */
package com.drareza.vuonboardingsdk.utils;

import com.drareza.capture.Gesture;
import com.drareza.capture.HeadTurnCheck;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GestureDetail;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BuildHelpers;

public class LogUtils {
    /**
     * Comma-separated test log; null means no test is open, and the next addGestureToLog,
     * addSecurityEventMessage or getLog writes a fresh header.
     */
    private static StringBuilder logSb;
    /**
     * Structured copy of the same gestures; replaced on each InitializeLog but not cleared by
     * getLog.
     */
    private static SaveGestureLogBody logBody;

    /**
     * The operation id 0 here means the core log method leaves the operation id unset. A non-null
     * errorBody wins; otherwise responseBody must be non-null, or getCode throws a
     * NullPointerException.
     */
    public static void log(String sessionId, String step, GenericResponse responseBody, ResponseBody errorBody) {
        String eventDescription;
        String error = "";
        if (errorBody != null) {
            error = getErrorMessage(errorBody);
            eventDescription = "Error: " + error;
        } else
            eventDescription = "Fin - Codigo :" + responseBody.getCode() + " Mensajee : " + responseBody.getMessage();
        log(sessionId, 0, step, eventDescription);
    }

    /**
     * Start-of-call marker; the matching end is logged with the response overload.
     */
    public static void logInit(String sessionId, String step) {
        log(sessionId, 0, step, "Inicio de llamada");
    }

    /**
     * Same as the overload without an id, but the id is forwarded and kept when positive.
     */
    public static void log(String sessionId, long operationId, String step, GenericResponse responseBody, ResponseBody errorBody) {
        String eventDescription;
        String error = "";
        if (errorBody != null) {
            error = getErrorMessage(errorBody);
            eventDescription = "Error: " + error;
        } else
            eventDescription = "Fin - Codigo :" + responseBody.getCode() + " Mensajee : " + responseBody.getMessage();
        log(sessionId, operationId, step, eventDescription);
    }

    public static void logInit(String sessionId, long operationId, String step) {
        log(sessionId, operationId, step, "Inicio de llamada");
    }

    public static void log(String sessionId, String step, Throwable tr) {
        log(sessionId, 0, step, tr);
    }

    /**
     * String concatenation turns a null localized message into "Error: null".
     */
    public static void log(String sessionId, long operationId, String step, Throwable tr) {
        log(sessionId, operationId, step, "Error: " + tr.getLocalizedMessage());
    }

    /**
     * Core sender behind every event overload; it returns silently while the logger is off. An
     * operation id of 0 or less is omitted from the body, and the start time is the moment of this
     * call.
     */
    public static void log(String sessionId, long operationId, String step, String eventDescription) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        OnboardingLogInfoBody body = new OnboardingLogInfoBody();
        body.setEventDescription(eventDescription);
        body.setEvent(step);
        if (operationId > 0)
            body.setOperationId(operationId);
        body.setTransactionId(sessionId);
        body.setStartDateTime(new Date());

        // A new loader is built per call from the current session token and user id; enqueue runs
        // the request in the background, so the caller never waits and nothing is retried.
        new OnboardingLogLoader(SessionStore.getInstance().token, SessionStore.getInstance().userId)
                .saveLog(body).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // Retrofit gives a null body for non-success HTTP statuses, so any such reply
                // turns logging off for every later call.
                if (response == null || response.body() == null)
                    VUOnboardingSDK.disableLogger();
                else {
                    String message = response.body().getMessage();
                    String deviceId = SessionStore.getInstance().deviceId;
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // A transport failure disables logging the same way as an empty reply.
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    /**
     * Sends a whole gesture log, stamping the end date at send time. The body must be non-null;
     * getLogBody is null until a gesture, security event or getLog has initialized it.
     */
    public static void log(SaveGestureLogBody body) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        body.setEndDate(new Date());

        new OnboardingLogLoader(SessionStore.getInstance().token, SessionStore.getInstance().userId)
                .saveGestureLog(body).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response == null || response.body() == null)
                    VUOnboardingSDK.disableLogger();
                else {
                    String message = response.body().getMessage();
                    String deviceId = SessionStore.getInstance().deviceId;
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    /**
     * Opens a test. The text gets a start row with the date, a blank row of eight empty cells and
     * the nine column titles. The body gets the same start date, an empty gesture list, the
     * session timestamp as onboarding id and the device id as transaction id.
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
        getLogBody().setBeginDate(new Date());
        getLogBody().setGestures(new ArrayList<>());
        getLogBody().setOnboardingId(SessionStore.getInstance().timestamp);
        getLogBody().setTransactionId(SessionStore.getInstance().deviceId);
    }

    /**
     * Adds one row and one GestureDetail per gesture. Only the exact class HeadTurnCheck takes the
     * angle path, because getClass().equals does not match subclasses.
     */
    public static void addGestureToLog(Gesture gesture) {
        if (logSb == null) {
            InitializeLog();
        }

        if (gesture.getClass().equals(HeadTurnCheck.class)) {
            addMoveFaceGestureToLog(gesture);
        } else {
            // A message of exactly "n/a" means no failure reason and counts as passed. For
            // example, "n/a" with 12 correct and 3 incorrect frames gives the row
            // "name,date,Correcta,n/a,12,3,n/a,n/a,n/a".
            String resultado = gesture.getMessage().equals("n/a") ? "Correcta" : "Incorrecta";
            logSb.append(String.format("%s,%s,%s,%s,%s,%s,n/a,n/a,n/a",
                    gesture.getGestureName(),
                    new Date(),
                    resultado,
                    gesture.getMessage(),
                    gesture.getCorrectFrames(),
                    gesture.getIncorrectFrames()));

            GestureDetail gestureDetail = new GestureDetail();
            gestureDetail.setCorrectFrames(gesture.getCorrectFrames());
            gestureDetail.setIncorrectFrames(gesture.getIncorrectFrames());
            gestureDetail.setReason(gesture.getMessage());
            gestureDetail.setName(gesture.getGestureName());
            gestureDetail.setTimeStamp(new Date());
            // Derived from the same string as the text column, so both records agree on the
            // outcome.
            gestureDetail.setValidationSucceeded(resultado.equals("Correcta"));
            getLogBody().getGestures().add(gestureDetail);
        }

        // One separator after either branch ends the row, which is why addMoveFaceGestureToLog
        // adds none.
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * Needs logSb already created and a HeadTurnCheck argument; addGestureToLog guarantees both.
     * The text reads frame counts from the fields, while the detail reads them through the
     * getters.
     */
    private static void addMoveFaceGestureToLog(Gesture gesture) {
        HeadTurnCheck check = (HeadTurnCheck) gesture;
        String resultado = gesture.getMessage().equals("n/a") ? "Correcta" : "Incorrecta";
        logSb.append(String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s",
                check.getGestureName(),
                new Date(),
                resultado,
                check.getMessage(),
                check.correctFrames,
                check.incorrectFrames,
                check.uniqueAngleCount,
                check.maxAngle,
                check.maxJump));

        GestureDetail gestureDetail = new GestureDetail();
        gestureDetail.setCorrectFrames(gesture.getCorrectFrames());
        gestureDetail.setIncorrectFrames(gesture.getIncorrectFrames());
        gestureDetail.setReason(gesture.getMessage());
        gestureDetail.setName(gesture.getGestureName());
        gestureDetail.setTimeStamp(new Date());
        gestureDetail.setValidationSucceeded(resultado.equals("Correcta"));
        // Only head-turn checks carry the angle statistics; other gestures leave them unset in the
        // body.
        gestureDetail.setMaxAngleJump(check.maxJump);
        gestureDetail.setUniqueAngles(check.uniqueAngleCount);
        gestureDetail.setMaxAngleReached(check.maxAngle);
        getLogBody().getGestures().add(gestureDetail);
    }

    /**
     * Reports a restart both remotely and in the text. Remotely it uses the device id as
     * transaction id and the session timestamp as operation id. It does not close the text, so
     * getLog is still needed for the footer.
     */
    public static void addSecurityEventMessage(String message) {
        if (logSb == null) {
            InitializeLog();
        }

        LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, "CaptureSelfie", BuildHelpers.appendString("Reinicio de captura: ", message));
        logSb.append(String.format("Fin de prueba por alerta de seguridad,%s,,,,,,", message));
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * Reads the whole error body as UTF-8. Reading a clone leaves the source buffer unconsumed, so
     * the body can be read again. On an IOException it returns an empty string, and the event
     * becomes "Error: ".
     */
    private static String getErrorMessage(ResponseBody errorBody) {
        String errorText = "";
        try {
            BufferedSource source = errorBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset UTF8 = StandardCharsets.UTF_8;
            String text = buffer.clone().readString(UTF8);
            errorText = text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorText;
    }

    /**
     * Appends a blank row, an end row with the time and the overall result, then returns the text.
     * Called with no open test, it first writes a header, so the result is a header and footer
     * only.
     */
    public static String getLog(boolean resultado) {
        if (logSb == null) {
            InitializeLog();
        }

        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Fin de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(String.format("Validacion total,%s,,,,,,", resultado ? "Correcta" : "Incorrecta"));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");

        String value = logSb.toString();

        // Clearing here ends the test; logBody is left as is for getLogBody.
        logSb = null;

        return value;
    }

    /**
     * Returns null until the first InitializeLog.
     */
    public static SaveGestureLogBody getLogBody() {
        return logBody;
    }
}
