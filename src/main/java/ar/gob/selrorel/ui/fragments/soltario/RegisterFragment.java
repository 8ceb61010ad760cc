/*
 * Collects the registration form, checks it and sends it to ConfigManager.register. newInstance
 * stores a DNI as an argument, which onViewCreated copies into both document fields; onViewCreated
 * also fills the country spinner with one entry and the province spinner from StatesProvider. The
 * sex selectors set gender, which isFormValid requires. onSave runs the checks, builds the request
 * map from the fields and spinners, shows the loading state, and on reply either moves to the
 * success screen or shows an error dialog.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.ConfigManager;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.StatesProvider;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.fragments.BaseFragment;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;

import butterknife.ButterKnife;

/**
 * The registration form: DNI, name, sex, birth date, residence, e-mail and password. A DNI read
 * from the card's barcode comes prefilled. A sent form leads to the e-mail activation screen.
 */
public class RegisterFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_DNI = "dni";

    protected TextView tvAccountTitle;
    protected TextInputLayout tilDocNumber;
    protected EditText etDocNumber;
    protected LinearLayout llDetailData;
    protected TextInputLayout tilName;
    protected EditText etName;
    protected TextInputLayout tilLastName;
    protected EditText etLastName;
    protected TextInputLayout tilDni;
    protected EditText etDni;
    protected RadioButton btnGenderFemale;
    protected RadioButton btnGenderMale;
    protected RadioButton btnGenderX;
    protected TextInputLayout tilBirthDate;
    protected EditText etBirthDate;
    protected TextView tvResidentCountry;
    protected Spinner spResidentCountry;
    protected TextView tvResidentCountryErrorMessage;
    protected TextView tvStates;
    protected Spinner spStates;
    protected TextView tvStateErrorMessage;
    protected TextView tvLocality;
    protected Spinner spLocalities;
    protected TextView tvLocalityErrorMessage;
    protected TextView tvGenreErrorMessage;
    protected TextInputLayout tilEmail;
    protected RadioGroup rgGenre;
    protected EditText etEmail;
    protected TextInputLayout tilEmailDoubleCheck;
    protected EditText etEmailDoubleCheck;
    protected TextInputLayout tilPassword;
    protected EditText etPassword;
    protected TextInputLayout tilPasswordConfirm;
    protected EditText etPasswordConfirm;
    protected TextView tvTermsGeneralLink;
    protected CheckBox checkboxTermsGeneral;
    protected Button btnSave;
    protected TextView moreInfo;

    protected String title;

    /**
     * Sex code sent as "gender": null until one of the selectSex methods runs, then "F", "M" or
     * "X"; isFormValid fails while it is null.
     */
    private String gender;

    public static RegisterFragment newInstance(String dni) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DNI, dni);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getBaseActivity().getSupportActionBar().setTitle(title);
        // With no arguments, as when the fragment is built without newInstance, the DNI is null
        // and nothing is prefilled.
        String dni = getArguments() == null ? null : getArguments().getString(ARG_DNI);
        if (StringUtils.isNotEmpty(dni)) {
            // The same DNI goes into both document fields, but onSave sends only etDocNumber.
            etDocNumber.setText(dni);
            etDni.setText(dni);
        }
        // The country list has one fixed entry, so the selection sent as "country" is always
        // "Argentina".
        spResidentCountry.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                Collections.singletonList("Argentina")));
        ArrayList<String> states = new ArrayList<>(new StatesProvider().getStates().values());
        states.remove(0); // the placeholder: the register form always names a province
        spStates.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, states));
    }

    public void selectSexFemale() {
        gender = "F";
        tvGenreErrorMessage.setVisibility(View.GONE);
    }

    public void selectSexMale() {
        gender = "M";
        tvGenreErrorMessage.setVisibility(View.GONE);
    }

    public void selectSexX() {
        gender = "X";
        tvGenreErrorMessage.setVisibility(View.GONE);
    }

    public void showBirthDateDialog() {
        DialogHelper.showDatePicker(getActivity(), etBirthDate);
    }

    public void showTermsConditionGeneral() {
        NavigationHelper.openTermsAndConditions(getActivity());
    }

    public void onHideKeyboard() {
        hideKeyboard();
    }

    /**
     * Sets or clears the layout's error in one pass and reports whether the field has non-blank
     * text, so calling it again after the user types removes a stale error.
     */
    private boolean required(TextInputLayout layout, EditText field) {
        boolean empty = StringUtils.isBlank(field.getText());
        layout.setError(empty ? getString(R.string.required_field) : null);
        return !empty;
    }

    private boolean isFormValid() {
        // The single & evaluates every required check even after one fails, so each empty field
        // gets its error at once; with && only the first empty field would be marked.
        boolean valid = required(tilDocNumber, etDocNumber) & required(tilName, etName) & required(tilLastName, etLastName)
                & required(tilBirthDate, etBirthDate) & required(tilEmail, etEmail) & required(tilPassword, etPassword);
        if (gender == null) {
            tvGenreErrorMessage.setVisibility(View.VISIBLE);
            valid = false;
        }
        // Runs after required, so a filled but malformed address gets the required-field message
        // back on the layout that required had just cleared.
        if (!StringUtils.isValidEmail(etEmail.getText())) {
            tilEmail.setError(getString(R.string.required_field));
            valid = false;
        }
        // Compares the raw text, so the two e-mail fields must match exactly, including spaces and
        // case, even though onSave trims the address it sends.
        if (!etEmail.getText().toString().equals(etEmailDoubleCheck.getText().toString())) {
            tilEmailDoubleCheck.setError(getString(R.string.required_field));
            valid = false;
        }
        if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            tilPasswordConfirm.setError(getString(R.string.required_field));
            valid = false;
        }
        // An unchecked terms box makes the form invalid even when every field passed.
        return valid && checkboxTermsGeneral.isChecked();
    }

    public void onSave() {
        hideKeyboard();
        if (!isFormValid()) {
            return;
        }
        Map<String, String> form = new HashMap<>();
        // Text fields are trimmed except the password, which is sent exactly as typed, and the
        // birth date, which is sent in whatever format the date picker wrote into the field.
        form.put("dni_number", etDocNumber.getText().toString().trim());
        form.put("first_name", etName.getText().toString().trim());
        form.put("last_name", etLastName.getText().toString().trim());
        form.put("gender", gender);
        form.put("birthdate", etBirthDate.getText().toString());
        form.put("country", String.valueOf(spResidentCountry.getSelectedItem()));
        form.put("province_name", String.valueOf(spStates.getSelectedItem()));
        form.put("email", etEmail.getText().toString().trim());
        form.put("password", etPassword.getText().toString());
        // Loading is shown before the request and hidden in both the success and failure
        // callbacks, but only while the fragment is still added.
        showLoading();
        ConfigManager.getInstance().register(form, result -> {
            // The reply can arrive after the user has left the screen; getString and
            // getBaseActivity need an attached fragment, so a detached one drops the reply.
            if (!isAdded()) {
                return;
            }
            hideLoading();
            // A missing result counts as failure, as does one whose error flag is set.
            if (result != null && !result.error) {
                ActivityNavigator2.goToRegisterSuccess(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
            } else {
                DialogHelper.showErrorDialog(getBaseActivity(), getString(R.string.register_error), (dialog, which) -> dialog.dismiss());
            }
        }, error -> {
            // The failure callback shows the same register_error dialog as a rejected result.
            if (isAdded()) {
                hideLoading();
                DialogHelper.showErrorDialog(getBaseActivity(), getString(R.string.register_error), (dialog, which) -> dialog.dismiss());
            }
        });
    }
}
