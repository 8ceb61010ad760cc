package ar.gob.selrorel.data.managers;

import android.content.Intent;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import ar.gob.selrorel.helpers.BrowserHelper;
import ar.gob.selrorel.rest.core.RestClient2;
import ar.gob.selrorel.rest.services.responses.GenericResponse;

/**
 * The facial validation: the selfie capture's face match is sent to the identity server, which
 * raises the user to the validated level when it is high enough.
 */
public class ValidationManager {

    private static ValidationManager instance;

    private boolean prepared;

    public static synchronized ValidationManager getInstance() {
        if (instance == null) {
            instance = new ValidationManager();
        }
        return instance;
    }

    /**
     * A new capture starts; the result of an earlier one is not sent again.
     */
    public void prepare() {
        prepared = true;
    }

    /**
     * Sends at most once per prepare. Without a prepare since the last send, it returns and
     * neither listener is called.
     */
    public void validate(Intent capture, Response.Listener<GenericResponse> listener, Response.ErrorListener errorListener) {
        if (!prepared) {
            return;
        }
        // Cleared before the request goes out, so a second capture result is dropped even if this
        // request fails.
        prepared = false;
        Map<String, String> body = new HashMap<>();
        // A missing extra is sent as the text "null", since String.valueOf turns null into that.
        body.put("faceMatch", String.valueOf(capture.getExtras() == null ? null : capture.getExtras().get("faceMatch")));
        body.put("deviceId", BrowserHelper.getDeviceId());
        RestClient2.getInstance().post(RestClient2.ID + "api/v3/sid/", body, SidAnswer.class,
                (SidAnswer answer) -> listener.onResponse(answer.result), errorListener);
    }

    /**
     * The identity server's answer wraps the result.
     */
    static class SidAnswer {
        /**
         * Filled from the answer's result field; the listener gets only that value.
         */
        GenericResponse result;
    }
}
