/*
 * Shows a form for a symbol procedure where a radio choice switches between the signed-in user's
 * profile data and manually typed document, sex, birth date, CUD and plate fields. onViewCreated
 * finds the views, fills the read-only profile panel from SessionManager, and then installs the
 * radio and submit listeners. onResume refills the manual fields from the request SymbolManager
 * holds. The useProfileData flag, set by the radio choice, decides both which fields validateForm
 * checks and which values submitForm puts into the NewSymbolApi request. A request with a plate is
 * sent through SymbolManager and ends on a success or error screen, while one without a plate is
 * handed to the next screen unsent.
 */
package ar.gob.selrorel.ui.fragments.procedure;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.Gender;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.presentation.navigation.ActivityTransitions;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.symbol.NewSymbolApi;
import ar.gob.selrorel.models.symbol.NewSymbolResponse;
import ar.gob.selrorel.ui.activities.ProcedureSymbolActivity;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcedureSymbolFragment extends BaseFormFragment {
    /**
     * Read-only labels of the profile panel, filled by fillProfileData from the session profile.
     */
    TextView tvDniType, tvDniNumber, tvFirstName, tvLastName, tvGender, tvBirthdate;
    @BindView(R.id.btn_gender_female)
    protected Button btnGenderFemale;
    @BindView(R.id.btn_gender_male)
    protected Button btnGenderMale;
    @BindView(R.id.et_birth_date)
    protected EditText etBirthDate;

    /**
     * Session profile cached by fillProfileData; submitForm reads its document number and names in
     * both modes, so a manual-entry request still carries the profile's names.
     */
    private Profile profile;
    private ArrayList<Integer> intList = new ArrayList<>();

    private boolean hasLoaded = false;

    /**
     * Result of the last selectGender call, passed to validateGender when the form is in manual
     * mode.
     */
    private boolean genderChecked = false;

    private RadioGroup radioGroup;
    private LinearLayout layoutOptions, layoutManualEntry, layoutDniForm;
    private Button btnSubmit;
    /**
     * Starts true and changes only when the radio group picks an option, so a submit before any
     * choice validates and sends profile data.
     */
    private boolean useProfileData = true;

    private TextInputLayout tilCud, tilBirthDate, tilDocumentNumber;
    private TextInputEditText etCud, etPatente;
    private EditText etDocumentNumber;

    /**
     * Upper-cased Gender value set by the sex buttons or restored in onResume; it is sent as the
     * sex only in manual mode.
     */
    private String selectedSex;

    private NewSymbolApi symbolData;

    /**
     * Empties the manual-entry inputs and clears their errors and the sex button highlight; it is
     * called on switching to profile data. genderChecked and selectedSex are left unchanged.
     */
    private void clearForm() {
        etDocumentNumber.setText("");
        etDocumentNumber.setError(null);
        btnGenderFemale.setBackgroundResource(R.drawable.gender_unselected);
        btnGenderMale.setBackgroundResource(R.drawable.gender_unselected);
        etBirthDate.setError(null);
        etBirthDate.setText("");
        etCud.setError(null);
        etCud.setText("");
        etPatente.setText("");
    }

    /**
     * The choice is recognised by comparing the button's label with the use_my_data string, so the
     * profile option must keep exactly that text, and any other checked button means manual entry.
     * Any choice also reveals the options block.
     */
    private void onOptionChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        layoutOptions.setVisibility(View.VISIBLE);
        if (rb.getText().equals(getString(R.string.use_my_data))){
            layoutDniForm.setVisibility(View.VISIBLE);
            layoutManualEntry.setVisibility(View.GONE);
            useProfileData = true;
            clearForm();
        } else {
            layoutDniForm.setVisibility(View.GONE);
            layoutManualEntry.setVisibility(View.VISIBLE);
            useProfileData = false;
        }
    }

    public static ProcedureSymbolFragment newInstance() {
        return new ProcedureSymbolFragment();
    }

    /**
     * Replaces the empty listener set in initViews, so it must run after initViews has assigned
     * radioGroup.
     */
    private void bindRadioListener() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onOptionChanged(group, checkedId);
        });
    }

    public void initViews(View v) {
        ButterKnife.bind(this, v);

        tvDniType = v.findViewById(R.id.tv_docType);
        tvDniNumber = v.findViewById(R.id.tv_documentNumber);
        tvFirstName = v.findViewById(R.id.tv_firstName);
        tvLastName =  v.findViewById(R.id.tv_lastName);
        tvGender =  v.findViewById(R.id.tv_sex);
        tvBirthdate =  v.findViewById(R.id.tv_birthDate);

        layoutOptions =  v.findViewById(R.id.linear_layout_options);
        layoutManualEntry = v.findViewById(R.id.linear_layout_manual);
        layoutDniForm = v.findViewById(R.id.linear_layout_user_data);
        btnSubmit = v.findViewById(R.id.form_cev_btn_and_disclaimer_btn);

        tilCud = v.findViewById(R.id.til_cud);
        tilBirthDate = v.findViewById(R.id.til_birth_date);
        tilDocumentNumber = v.findViewById(R.id.til_document_number);

        etCud = v.findViewById(R.id.et_cud);
        etDocumentNumber = v.findViewById(R.id.et_document_number);
        etPatente = v.findViewById(R.id.et_patente);

        this.radioGroup = v.findViewById(R.id.rg_symbol_radio_group);
        // Placeholder; replaced by bindRadioListener()
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        v.setBackgroundColor(getResources().getColor(R.color.grey_ultra_light));
    }

    /**
     * When the session has no profile, the labels are left untouched. Otherwise a gender of "F"
     * shows the female label and any other value shows the male label. The profile panel starts
     * hidden and appears only after the user picks the profile option.
     */
    public void fillProfileData() {
        profile = SessionManager.getInstance().getProfile();
        if (profile != null) {
            tvDniType.setText(profile.dniType);
            tvDniNumber.setText(profile.dniNumber);
            tvFirstName.setText(profile.firstName);
            tvLastName.setText(profile.lastName);
            tvGender.setText(getString(profile.gender.equals("F") ? R.string.female : R.string.male));
            tvBirthdate.setText(profile.birthdate);
        }

        // The title is set only when the host activity has an action bar.
        if (getActivity() != null && ((ProcedureSymbolActivity)getActivity()).getSupportActionBar() != null) {
            getProcedureActivity().getSupportActionBar().setTitle(getResources().getString(R.string.symbol_procedure));
        }
        layoutDniForm.setVisibility(View.GONE);
    }

    /**
     * An empty field or one of at least seven characters passes, so "1234567" is accepted and
     * "123456" gets the invalid-number error. The layout is recorded as the first error field only
     * if no earlier check in this pass set one.
     */
    public boolean validateDniNumber() {
        if (StringUtils.isBlank(etDocumentNumber.getText().toString()) || etDocumentNumber.getText().toString().length() >= 7) {
            tilDocumentNumber.setError(null);
            tilDocumentNumber.setErrorEnabled(false);
        } else {
            tilDocumentNumber.setError(getString(R.string.document_number_invalid));
            tilDocumentNumber.setErrorEnabled(true);
            if (firstErrorField == null) {
                firstErrorField = tilDocumentNumber;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a request stored by SymbolManager is put back into the manual
        // fields; a personal request, or none at all, leaves the form as it is.
        symbolData = SymbolManager.getInstance().getSymbolRequest();
        if (symbolData != null && !symbolData.personal){
            etDocumentNumber.setText(symbolData.numero_documento);
            if (StringUtils.isNotEmpty(symbolData.sexo)){
                // The stored sex is compared with the raw Gender value, while selectedSex keeps
                // the upper-cased form, as the button handlers do; a value matching neither leaves
                // the sex unselected.
                if (symbolData.sexo.equals(Gender.FEMALE.getValue())){
                    genderChecked = selectGender(2, btnGenderMale, btnGenderFemale);
                    selectedSex = Gender.FEMALE.getValue().toUpperCase();
                } else if (symbolData.sexo.equals(Gender.MALE.getValue())){
                    genderChecked = selectGender(1, btnGenderMale, btnGenderFemale);
                    selectedSex = Gender.MALE.getValue().toUpperCase();
                }
            }

            etBirthDate.setText(symbolData.fecha_nacimiento);
            etCud.setText(symbolData.numero_cud);
            // A blank stored plate does not overwrite what the plate field already holds.
            if (StringUtils.isNotBlank(symbolData.patente)){
                etPatente.setText(symbolData.patente);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        fillProfileData();
        bindRadioListener();
        // Resets errors and validates, and only on success clears errors and submits.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetErrors();
                if (validateForm()) {
                    clearErrors();
                    submitForm();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manual_validation;
    }

    @OnClick(R.id.btn_gender_female)
    public void selectSexFemale() {
        // Code 2 is used for female and 1 for male in every selectGender call here. The error is
        // cleared on the male button for both choices, because validateForm reports the sex check
        // against that button.
        genderChecked = selectGender(2, btnGenderMale, btnGenderFemale);
        selectedSex = Gender.FEMALE.getValue().toUpperCase();
        btnGenderMale.setError(null);
    }

    @OnClick(R.id.btn_gender_male)
    public void selectSexMale() {
        genderChecked = selectGender(1, btnGenderMale, btnGenderFemale);
        selectedSex = Gender.MALE.getValue().toUpperCase();
        btnGenderMale.setError(null);
    }

    @OnClick(R.id.et_birth_date)
    public void showBirthDateDialog() {
        // The birth-date error is cleared each time the picker is opened.
        DialogHelper.showDatePicker(getActivity(), etBirthDate);
        etBirthDate.setError(null);
    }

    @Override
    public void submitForm() {
        clearErrors();
        NewSymbolApi request;
        String patente = etPatente.getText().toString();
        // Profile mode takes document number, sex and birth date from the profile. Manual mode
        // keeps the profile document number as the third argument and uses the typed number,
        // selectedSex and the typed birth date in their place. The first argument mirrors
        // useProfileData.
        if (useProfileData){
            request = new NewSymbolApi(true, "DNI", profile.dniNumber, profile.dniNumber,
                    profile.firstName, profile.lastName, profile.gender, profile.birthdate,
                    etCud.getText().toString(), patente);
        } else {
            request = new NewSymbolApi(false, "DNI", profile.dniNumber, etDocumentNumber.getText().toString(),
                    profile.firstName, profile.lastName, selectedSex, etBirthDate.getText().toString(),
                    etCud.getText().toString(), patente);
        }

        // Only a non-blank plate triggers a network call; with a blank plate the built request is
        // passed to the next screen without being sent.
        if (StringUtils.isNotBlank(patente)) {
            NewSymbolApi finalRequest = request;

            SymbolManager.getInstance().submitSymbol(request, new Response.Listener<NewSymbolResponse>() {
                @Override
                public void onResponse(NewSymbolResponse response) {
                    hideProgress();
                    ActivityTransitions.showSuccessTransition((ProcedureSymbolActivity) getActivity(), true, true,
                            false, getString(R.string.prof_rem_data_success_req),
                            TransitionType.FROM_RIGHT_TO_LEFT.getId());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    // An error without a message only hides the progress and stays on this screen.
                    if (error.getMessage() == null) {
                        return;
                    }
                    JSONObject jsonObject = null;
                    try {
                        // The error message is expected to be JSON with "userMessage" and
                        // "status". If parsing fails, the service error is shown instead.
                        jsonObject = new JSONObject(error.getMessage());
                        String message = jsonObject.getString("userMessage");
                        int status = jsonObject.getInt("status");
                        ActivityTransitions.showErrorTransition((ProcedureSymbolActivity) getActivity(),
                                finalRequest,
                                message,
                                status,
                                TransitionType.FROM_RIGHT_TO_LEFT.getId());
                    } catch (JSONException e) {
                        // An unparseable body falls back to the generic service message with
                        // status 0.
                        e.printStackTrace();
                        ActivityTransitions.showErrorTransition((ProcedureSymbolActivity) getActivity(),
                                finalRequest,
                                getString(R.string.symbolo_check_service_error),
                                0,
                                TransitionType.FROM_RIGHT_TO_LEFT.getId());
                    }
                }
            });
        } else {
            hideProgress();
            ActivityTransitions.showTransition((ProcedureSymbolActivity) getActivity(), request, TransitionType.FROM_RIGHT_TO_LEFT.getId());
        }
    }

    @Override
    protected boolean validateForm() {
        // Reset so that the only-if-null check in validateDniNumber records the first error of
        // this pass rather than a stale one.
        firstErrorField = null;
        resetErrors();
        // Manual mode checks birth date, CUD, sex and document number; profile mode checks only
        // the CUD, since the other values come from the profile.
        if (!useProfileData){
            fieldsToValidate = new TextInputLayout[]{tilBirthDate, tilCud};
            validateGender(new Boolean[]{genderChecked}, new Button[]{btnGenderMale});
            validateDniNumber();
        } else {
            fieldsToValidate = new TextInputLayout[]{tilCud};
        }

        showErrors(fieldsToValidate);
        // Focus moves to the first invalid field and submission stops.
        if (firstErrorField != null) {
            firstErrorField.requestFocus();
            return false;
        }
        return true;
    }
}
