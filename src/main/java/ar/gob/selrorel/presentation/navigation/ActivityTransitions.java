package ar.gob.selrorel.presentation.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.models.symbol.NewSymbolApi;
import ar.gob.selrorel.ui.activities.BaseActivity;
import ar.gob.selrorel.ui.activities.dnidigital.RxLifeCycleActivity;

/**
 * The moves of the procedures' activities: their first screen, the next step of a request and
 * their end, with the outcome handed back to the screen that started them.
 */
public final class ActivityTransitions {

    /**
     * These are the keys of the result intent written by finish, which the starting screen reads
     * back.
     */
    public static final String EXTRA_PATENT = "patent";
    public static final String EXTRA_VALIDITY = "validity";
    public static final String EXTRA_SUCCESS = "success";
    public static final String EXTRA_REFRESH = "refresh";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_MESSAGE = "message";

    private ActivityTransitions() {}

    /**
     * Opens the activity's first screen in its container.
     */
    public static void navigate(RxLifeCycleActivity activity, int transition) {
        try {
            // getFirstScreen gives a fragment class, which is built through its no-argument
            // constructor. A class that cannot be built that way throws IllegalStateException. The
            // screen is not added to the back stack.
            Fragment fragment = (Fragment) activity.getFirstScreen().newInstance();
            FragmentReplacer.navigate(activity, transition, fragment, false);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A request without a plate is kept while the plate is declared: it is sent, and the symbol the
     * server creates is fetched (SymbolManager keeps it) for the plate form to declare the plate on.
     */
    public static void showTransition(BaseActivity activity, NewSymbolApi request, int transition) {
        SymbolManager manager = SymbolManager.getInstance();
        // The request is saved before it is sent, so it is kept even when the send is refused.
        manager.saveSymbolRequest(request);
        Response.ErrorListener refused = error -> {
            JSONObject answer;
            try {
                // A refused answer carries its body as the message. A null message or a body that
                // is not a JSON object leaves an empty object, so the defaults below apply.
                answer = new JSONObject(String.valueOf(error.getMessage()));
            } catch (JSONException e) {
                answer = new JSONObject();
            }
            // status is 0 when the answer has none.
            showErrorTransition(activity, request, answer.optString("userMessage", activity.getString(R.string.symbolo_check_service_error)),
                    answer.optInt("status"), transition);
        };
        // The two calls run in order: submitSymbol, then, once it succeeds, requestSymbol by
        // document number. The plate form opens only when both succeed, and either refusal goes to
        // the same alert.
        manager.submitSymbol(request, created -> manager.requestSymbol(request.numero_documento,
                symbol -> NavigationHelper.goToNewPatent(activity), refused), refused);
    }

    public static void showSuccessTransition(BaseActivity activity, boolean success, boolean refresh, boolean error, String message, int transition) {
        finish(activity, new Intent(), success, refresh, error, message);
    }

    public static void showErrorTransition(BaseActivity activity, NewSymbolApi request, String message, int status, int transition) {
        // The alert only dismisses itself, and the activity stays open.
        DialogHelper.showAlert(activity, null, message, activity.getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
    }

    public static void finishWithResult(BaseActivity activity, String patent, long validity, boolean success, boolean refresh, boolean error, String message, int transition) {
        finish(activity, new Intent().putExtra(EXTRA_PATENT, patent).putExtra(EXTRA_VALIDITY, validity), success, refresh, error, message);
    }

    private static void finish(BaseActivity activity, Intent data, boolean success, boolean refresh, boolean error, String message) {
        data.putExtra(EXTRA_SUCCESS, success).putExtra(EXTRA_REFRESH, refresh).putExtra(EXTRA_ERROR, error).putExtra(EXTRA_MESSAGE, message);
        // success alone picks RESULT_OK. refresh, error and message travel as extras either way.
        activity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.close();
    }
}
