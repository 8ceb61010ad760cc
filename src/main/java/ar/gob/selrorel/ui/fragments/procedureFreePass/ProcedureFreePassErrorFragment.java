/*
 * Shows a failed free-pass form submission and lets the user resend the same form data or close
 * the activity. newInstance packs the form data and the procedure id into the arguments.
 * onViewCreated binds the views and then loadArguments restores both values, so a resend only
 * works once the view exists. A resend shows a progress indicator and calls the free-pass service.
 * On success it opens the success screen with the response and the stored id; on a parseable error
 * it opens the error screen again with the server's user message.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.FreePassService;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.procedures.FreePassNavigator;
import ar.gob.selrorel.models.freePass.FreePassFormData;
import ar.gob.selrorel.models.freePass.FreePassFormSendResponse;
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcedureFreePassErrorFragment extends BaseFragment {

    protected @BindView(R.id.btnRetry)
    Button btnRetry;
    protected @BindView(R.id.btnGoBack)
    Button btnGoBack;
    protected @BindView(R.id.tvFooter)
    TextView tvFooter;

    /**
     * Serializable form data restored from the arguments; each retry resends it unchanged.
     */
    private FreePassFormData formData;
    /**
     * Procedure id that is passed on to the success screen; the service call does not receive it.
     */
    private String idTramite;

    /**
     * Nuevo fragment formulario
     */
    public static ProcedureFreePassErrorFragment newInstance(FreePassFormData formData, String idTramite) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("free_pass", formData);
        arguments.putString("IDTRAMITE", idTramite);
        ProcedureFreePassErrorFragment fragment = new ProcedureFreePassErrorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Both callbacks dismiss the progress before they navigate, so the indicator is gone whatever
     * the outcome. Both navigation calls cast the host to ProcedureFreePassActivity, so that
     * activity must host this fragment.
     */
    private void sendForm() {

        showProgress();

        FreePassService.getInstance().sendForm(formData,
                new Response.Listener<FreePassFormSendResponse>() {
                    @Override
                    public void onResponse(FreePassFormSendResponse response) {
                        dismissProgress();
                        FreePassNavigator.openSuccess((ProcedureFreePassActivity) getActivity(), response, idTramite, TransitionType.FROM_RIGHT_TO_LEFT.getId());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissProgress();
                        // An error without a message leaves the user on this screen with nothing
                        // new shown, so they can retry.
                        if (error.getMessage() == null) {
                            return;
                        }
                        JSONObject jsonObj;
                        try {
                            // The error message is expected to hold a JSON body with userMessage
                            // and status fields, for example {"userMessage":"...","status":400}. A
                            // message that is not JSON lands in the catch below.
                            jsonObj = new JSONObject(error.getMessage());
                            String userMessage = jsonObj.getString("userMessage");
                            // A missing or non-numeric status throws here, so the error screen
                            // opens only when both fields are present.
                            jsonObj.getInt("status");
                            FreePassNavigator.openError((ProcedureFreePassActivity) getActivity(), userMessage, TransitionType.FROM_RIGHT_TO_LEFT.getId());
                        } catch (JSONException e) {
                            // Parse failures are only logged; the progress is already dismissed
                            // and this screen stays.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass_error;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound first, because loadArguments writes to tvFooter.
        bindViews(view);
        loadArguments();
    }

    @OnClick(R.id.btnRetry)
    public void resendForm() {
        sendForm();
    }

    @OnClick(R.id.btnGoBack)
    public void goBack() {
        getBaseActivity().finish();
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void loadArguments() {

        // The arguments are set only by newInstance; if the fragment is created any other way,
        // getArguments() returns null and this line throws.
        idTramite = getArguments().getString("IDTRAMITE");
        formData = (FreePassFormData) getArguments().getSerializable("free_pass");

        // Html.fromHtml renders the markup in the footer string resource.
        tvFooter.setText(Html.fromHtml(getString(R.string.procedure_free_pass_form_lbl_question)));
    }
}
