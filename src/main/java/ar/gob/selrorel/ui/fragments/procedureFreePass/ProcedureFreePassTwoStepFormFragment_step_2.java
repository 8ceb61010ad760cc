/*
 * Second page of the free-pass request. It receives the step-one FreePassFormData and a NewCudData
 * through fragment arguments, shows the stored symbol's CUD number, id, plate and expiry, and asks
 * for vehicle brand, model and colour plus acceptance of the terms. The send button validates the
 * form and calls submitForm, which adds the vehicle and symbol fields to the same form object and
 * posts it with FreePassService. The response listener goes to the success screen. The error
 * listener picks between a screen with the server's message and a generic send-error screen.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.FreePassService;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.navigation.procedures.FreePassNavigator;
import ar.gob.selrorel.models.freePass.FreePassFormData;
import ar.gob.selrorel.models.freePass.FreePassFormSendResponse;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcedureFreePassTwoStepFormFragment_step_2 extends BaseFormFragment {
    @BindView(R.id.brand) protected TextInputEditText brand;
    @BindView(R.id.cbTerms) protected CheckBox cbTerms;
    @BindView(R.id.tvTerms) protected TextView tvTerms;
    @BindView(R.id.color) protected TextInputEditText color;
    @BindView(R.id.btn_send_form) protected Button btnSendForm;
    @BindView(R.id.tvCenter) protected TextView tvAtCenter;
    @BindView(R.id.cud_number) protected TextView tvCudNumber;
    @BindView(R.id.symbol_id) protected TextView tvSymbolNumber;
    @BindView(R.id.tvPatente) protected TextView tvPatente;
    @BindView(R.id.tvModelo) protected TextInputEditText modelo;
    @BindView(R.id.tvDueDate) protected TextView tvDueDate;

    /**
     * Symbol taken from SymbolManager in populateForm. Its cud, id, patente and expira_en fill
     * both the labels and the submitted form.
     */
    private Symbol symbol;
    /**
     * Copy of formData.id taken in populateForm and passed to every navigator result screen.
     */
    private String freePassId;
    private FreePassFormData formData;

    private NewCudData cudData;

    /**
     * The argument keys must match the ones read in populateForm, and both objects travel through
     * the Bundle as Serializable.
     */
    public static ProcedureFreePassTwoStepFormFragment_step_2 newInstance(FreePassFormData formData, NewCudData cudData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("free_pass", formData);
        bundle.putSerializable("credentials_new_cud", cudData);
        ProcedureFreePassTwoStepFormFragment_step_2 fragment = new ProcedureFreePassTwoStepFormFragment_step_2();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void populateForm() {

        // Arguments are set only by newInstance. A fragment created another way has none, and this
        // line throws.
        formData = (FreePassFormData) getArguments().getSerializable("free_pass");
        freePassId = formData.id;
        cudData = (NewCudData) getArguments().getSerializable("credentials_new_cud");
        // symbol may be null. The labels are filled only when a symbol is present, and submitForm
        // does not send without one.
        symbol = SymbolManager.getInstance().getSymbol();

        if (symbol != null) {
            tvCudNumber.setText(String.valueOf(symbol.cud));
            tvSymbolNumber.setText(String.valueOf(symbol.id));
            tvPatente.setText(symbol.patente);
            tvDueDate.setText(symbol.expira_en);
        }

        brand.setHint("Citröen");
        color.setHint("Blanco");
        modelo.setHint("Berlingo");

        // The cast expects the host to be ProcedureFreePassActivity.
        if (getActivity() != null
                && ((ProcedureFreePassActivity) getActivity()).getSupportActionBar()
                != null) {
            getBaseActivity().getSupportActionBar()
                    .setTitle(getResources().getString(R.string.shortcut_exemption_peage_label));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        populateForm();
    }

    /**
     * Entry point for the send button. submitForm runs only when brand, model and colour are
     * filled and the terms box is checked.
     */
    @OnClick(R.id.btn_send_form)
    @Override
    public void sendForm() {
        if (!isFormValid()) {
            Toast.makeText(getContext(), "Debes completar los campos obligatorios",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        submitForm();
    }

    /**
     * Opens a fixed map link through NavigationHelper when the center label is tapped.
     */
    @OnClick(R.id.tvCenter)
    public void showCenterLink() {
        NavigationHelper.openUrl(getBaseActivity(),
                "https://www.google.com/maps/d/viewer?mid=1gSqKSnevXCmuBUyy78QujsKwFGmXsxcB&hl=es&ll=-31.361891829877777%2C-61.472447&z=5");
    }

    /**
     * Opens the terms page through NavigationHelper. Acceptance is recorded only by cbTerms, which
     * isFormValid requires.
     */
    @OnClick(R.id.tvTerms)
    public void showTermsCondition() {
        NavigationHelper.openUrl(getBaseActivity(), "https://www.argentina.gob.ar/obras-publicas/vialidad-nacional/terminos-y-condiciones-exencion-de-pago-de-peaje-para-personas-con");
    }


    @Override
    public void submitForm() {
        // Without a symbol the CUD, symbol id, expiry and plate cannot be filled, so nothing is
        // sent.
        if (symbol == null) {
            Toast.makeText(getContext(), "No se encontraron los datos del símbolo",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading indicator stays until one of the two Volley listeners calls hideLoading.
        showLoading();

        // form is the same object as formData, so the fields set below are also present when
        // formData is passed to showSendError.
        final FreePassFormData form = formData;

        form.color = color.getText().toString();
        form.brand = brand.getText().toString();
        form.model = modelo.getText().toString();
        form.cud = symbol.cud;
        // expira_en is passed to DateUtils.formatDate with the pattern yyyy-MM-dd before sending,
        // while the label shows it unconverted.
        form.cudExpiration = DateUtils.formatDate(symbol.expira_en, "yyyy-MM-dd");
        form.symbol = symbol.id;
        form.domain = String.valueOf(symbol.patente);

        FreePassService.getInstance().sendFreePassForm(form, new Response.Listener<FreePassFormSendResponse>() {
            @Override
            public void onResponse(final FreePassFormSendResponse freePassFormSendResponse) {
                hideLoading();
                FreePassNavigator.showSuccess((ProcedureFreePassActivity) getActivity(), freePassFormSendResponse, freePassId, TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideLoading();
                // A null error message cannot be parsed, so it goes straight to the generic
                // send-error screen.
                if (volleyError.getMessage() == null) {
                    FreePassNavigator.showSendError(
                            (ProcedureFreePassActivity) getActivity(),
                            formData, freePassId,
                            TransitionType.FROM_RIGHT_TO_LEFT.getId()
                    );
                    return;
                }
                try {
                    // userMessage is read before status, so a body lacking userMessage throws and
                    // ends in the catch block even when status is 400. Only status 400 shows the
                    // server's userMessage; any other status shows the generic send-error screen.
                    final JSONObject object = new JSONObject(volleyError.getMessage());
                    final String message = object.getString("userMessage");

                    if (object.getInt("status") == 400) {
                        FreePassNavigator.showErrorMessage(
                                (ProcedureFreePassActivity) getActivity(), message, TransitionType.FROM_RIGHT_TO_LEFT.getId()
                        );
                    } else {
                        FreePassNavigator.showSendError(
                                (ProcedureFreePassActivity) getActivity(),
                                formData, freePassId,
                                TransitionType.FROM_RIGHT_TO_LEFT.getId()
                        );
                    }
                } catch (JSONException jsonException) {
                    // If the error body is not that JSON, the exception is logged and the
                    // send-error screen appears.
                    jsonException.printStackTrace();
                    FreePassNavigator.showSendError(
                            (ProcedureFreePassActivity) getActivity(),
                            formData, freePassId,
                            TransitionType.FROM_RIGHT_TO_LEFT.getId()
                    );
                }
            }
        });
    }

    /**
     * All three vehicle fields must be non-empty and the terms box checked. The symbol is checked
     * later, in submitForm.
     */
    @Override
    protected boolean isFormValid() {
        return brand.getText().toString().length() > 0
                && modelo.getText().toString().length() > 0
                && color.getText().toString().length() > 0
                && cbTerms.isChecked();
    }

    /**
     * The layout must hold every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass_2step_2;
    }
}
