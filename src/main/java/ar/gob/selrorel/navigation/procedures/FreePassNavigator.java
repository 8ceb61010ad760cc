package ar.gob.selrorel.navigation.procedures;

import android.app.Activity;

import ar.gob.selrorel.R;
import ar.gob.selrorel.models.freePass.FreePassFormData;
import ar.gob.selrorel.models.freePass.FreePassFormSendResponse;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.presentation.navigation.FragmentReplacer;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassErrorFragment;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassErrorNoRetryFragment;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassSuccessFragment;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassTwoStepFormFragment_step_1;
import ar.gob.selrorel.ui.fragments.procedureFreePass.ProcedureFreePassTwoStepFormFragment_step_2;

/**
 * The steps of the toll free pass request, each shown in the free pass activity: the form's two
 * steps, its success, and its errors with or without a retry.
 */
public final class FreePassNavigator {

    private FreePassNavigator() {}

    /**
     * A form still to be filled (new or pending) starts at its first step.
     */
    public static void openNewForm(Activity activity, String id, int transition) {
        // id is not passed on, so the first step opens empty. This screen goes on the back stack,
        // because the three-argument navigate adds it.
        FragmentReplacer.navigate(activity, transition, ProcedureFreePassTwoStepFormFragment_step_1.newInstance());
    }

    /**
     * A pending form opens like a new one.
     */
    public static void openPendingForm(Activity activity, String id, int transition) {
        openNewForm(activity, id, transition);
    }

    /**
     * A form already consulted goes on to its second step.
     */
    public static void openConsultedForm(Activity activity, FreePassFormData formData, int transition) {
        // No CUD data is passed, so the second step gets null for it.
        showStepTwo(activity, formData, null, transition);
    }

    /**
     * cudData may be null, as openConsultedForm passes it.
     */
    public static void showStepTwo(Activity activity, FreePassFormData formData, NewCudData cudData, int transition) {
        FragmentReplacer.navigate(activity, transition, ProcedureFreePassTwoStepFormFragment_step_2.newInstance(formData, cudData));
    }

    public static void showSuccess(Activity activity, FreePassFormSendResponse response, String idTramite, int transition) {
        FragmentReplacer.navigate(activity, transition, ProcedureFreePassSuccessFragment.newInstance(response, idTramite));
    }

    /**
     * Same as showSuccess.
     */
    public static void openSuccess(Activity activity, FreePassFormSendResponse response, String idTramite, int transition) {
        showSuccess(activity, response, idTramite, transition);
    }

    /**
     * A failed send that can be sent again.
     */
    public static void showSendError(Activity activity, FreePassFormData formData, String idTramite, int transition) {
        // The form data and idTramite go to the error screen with the error, so the retry has what
        // to send.
        FragmentReplacer.navigate(activity, transition, ProcedureFreePassErrorFragment.newInstance(formData, idTramite));
    }

    public static void showErrorMessage(Activity activity, String message, int transition) {
        FragmentReplacer.navigate(activity, transition, ProcedureFreePassErrorNoRetryFragment.newInstance(message));
    }

    /**
     * Same as showErrorMessage.
     */
    public static void openError(Activity activity, String message, int transition) {
        showErrorMessage(activity, message, transition);
    }

    /**
     * Not found is shown as an error without a retry, using the app's not-found text.
     */
    public static void openNotFound(Activity activity, int transition) {
        showErrorMessage(activity, activity.getString(R.string.procedure_free_pass_not_found), transition);
    }
}
