/*
 * Second step of the return query form: it collects the applicant's address, province, locality,
 * district, postal code and phone, and writes them into the CudReturnQuery that all steps share.
 * onViewCreated builds the province spinner from StatesProvider and an empty locality adapter,
 * then prefills from the session profile. onResume then lays any values already stored in the
 * query over that prefill. Picking a province loads its localities. saveForm copies the fields
 * back and moves forward, and goNext moves back a step.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.StatesProvider;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.cud.QueryNavigator;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;

public class ReturnQueryData2Fragment extends ReturnQueryBaseFragment {
    /**
     * Query shared with the other steps. newInstance sets it, or onCreate reads it back from the
     * arguments after recreation. Every later lifecycle method dereferences it without a null
     * check.
     */
    private CudReturnQuery returnQuery;
    /**
     * Holds the state names from StatesProvider in the order its map returns them, and
     * fillFromProfile looks up the profile's province by position in it.
     */
    private ArrayAdapter provinceAdapter;
    private ArrayAdapter localityAdapter;

    @BindView(R.id.et_address) protected EditText etAddress;
    @BindView(R.id.sp_province) protected AppCompatSpinner spProvince;
    @BindView(R.id.tv_province) protected TextView tvProvince;
    @BindView(R.id.tv_locality) protected TextView tvLocality;
    @BindView(R.id.sp_locality) protected AppCompatSpinner spLocality;
    @BindView(R.id.et_district) protected EditText etDistrict;
    @BindView(R.id.et_postal_code) protected EditText etPostalCode;
    @BindView(R.id.et_phone_code_area) protected EditText etPhoneCodeArea;
    @BindView(R.id.et_phone_number) protected EditText etPhoneNumber;


    private String getSelectedLocality() {
        return getSpinnerText(spLocality);
    }

    private String getSelectedProvince() {
        return getSpinnerText(spProvince);
    }

    private boolean validateAddress() {
        if (StringUtils.isNotEmpty(etAddress.getText().toString())) {
            etAddress.setError(null);
            return true;
        } else {
            etAddress.setError(getString(R.string.required_field));
            return false;
        }
    }

    /**
     * Phone is optional but all-or-nothing: passing needs both parts empty or both filled. With
     * area "11" and an empty number, the first branch flags both fields and returns false. With
     * both empty, both branches fall through, clear the errors and return true.
     */
    private boolean validatePhone() {
        String areaCode = etPhoneCodeArea.getText().toString();
        String number = etPhoneNumber.getText().toString();
        if (StringUtils.isNotEmpty(areaCode) && StringUtils.isEmpty(number)) {
            etPhoneCodeArea.setError(getString(R.string.required_field));
            etPhoneNumber.setError(getString(R.string.required_field));
            return false;
        } else {
            etPhoneCodeArea.setError(null);
            etPhoneNumber.setError(null);
        }
        if (StringUtils.isEmpty(areaCode) && StringUtils.isNotEmpty(number)) {
            etPhoneCodeArea.setError(getString(R.string.required_field));
            etPhoneNumber.setError(getString(R.string.required_field));
            return false;
        } else {
            etPhoneCodeArea.setError(null);
            etPhoneNumber.setError(null);
        }
        return true;
    }

    /**
     * Index 0 counts as no choice, so a locality passes only at position 1 or later;
     * isProvinceSelected applies the same rule to the province spinner.
     */
    private boolean isLocalitySelected() {
        if (spLocality.getAdapter().getCount() > 0 && spLocality.getSelectedItemPosition() > 0) {
            return true;
        }
        return false;
    }

    private boolean isProvinceSelected() {
        if (spProvince.getAdapter().getCount() > 0 && spProvince.getSelectedItemPosition() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cud_return_query_data_2;
    }

    /**
     * Every step holds the same CudReturnQuery instance in a field, so writes made in saveForm are
     * seen directly by the other steps. It is kept in the arguments too, for a fragment that the
     * system recreates.
     */
    public static ReturnQueryData2Fragment newInstance(CudReturnQuery cudReturnQuery) {
        ReturnQueryData2Fragment fragment = new ReturnQueryData2Fragment();
        fragment.returnQuery = cudReturnQuery;
        Bundle args = new Bundle();
        args.putSerializable("query", cudReturnQuery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field survives only inside the same instance, so a fragment recreated by the system
        // gets its query back from the serialized argument.
        if (returnQuery == null && getArguments() != null) {
            returnQuery = (CudReturnQuery) getArguments().getSerializable("query");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onViewCreated, so values already in the query overwrite the profile prefill
        // done there, and null fields leave that prefill in place.
        if (returnQuery.applicant != null) {
            if (returnQuery.applicant.province != null) {
                // The province is selected first because the locality load below reads the
                // province spinner's selected item.
                spProvince.setSelection(ReturnQueryBaseFragment.findSpinnerPosition(spProvince ,returnQuery.applicant.province));
            }
            if (returnQuery.applicant.locality != null) {
                // Localities are loaded here, before selecting, so the locality adapter already
                // holds the chosen province's list when findSpinnerPosition searches it.
                loadLocalities(BaseFormFragment.findKeyByValue(
                        new StatesProvider().getStates(), spProvince.getSelectedItem().toString().trim()),
                        spProvince, spLocality, returnQuery.applicant.locality);
                spLocality.setSelection(ReturnQueryBaseFragment.findSpinnerPosition(spLocality, returnQuery.applicant.locality));
            }
            if(returnQuery.applicant.address != null){
                etAddress.setText(returnQuery.applicant.address);
            }
            if(returnQuery.applicant.postalCode != null){
                etPostalCode.setText(returnQuery.applicant.postalCode);
            }
            // Unlike the neighbouring fields, district is written with no null check.
            etDistrict.setText(returnQuery.applicant.district);

            // The two phone parts are kept on the query itself, not on the applicant.
            if(returnQuery.areaCodePhone != null){
                etPhoneCodeArea.setText(returnQuery.areaCodePhone);
            }
            if(returnQuery.phoneNumber != null){
                etPhoneNumber.setText(returnQuery.phoneNumber);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (progressBar != null)
            progressBar.setProgress(40);

        if (contentLayout != null)
            contentLayout.setVisibility(View.VISIBLE);

        if (actionButton != null)
            actionButton.setVisibility(View.VISIBLE);

        // Label passed to every AnalyticsTracker call of this step, built from the owers flag and
        // the step name.
        ownerInfo = getString(R.string.owner_information, String.valueOf(returnQuery.owers), getString(R.string.step_2));

        // The province adapter must exist before fillFromProfile, which calls
        // provinceAdapter.getPosition. The locality adapter starts empty until a province is
        // chosen.
        setupProvinceSpinner();
        localityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.application_spinner_item);
        localityAdapter.setDropDownViewResource(R.layout.application_spinner_item_dd);
        spLocality.setAdapter(localityAdapter);

        // The profile prefill comes first, and onResume may replace parts of it.
        fillFromProfile();
        updateStep(2);

        // A tap on the root view hides the soft keyboard.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().hideSoftKeyboard();
            }
        });
    }

    private void setupProvinceSpinner() {
        StatesProvider statesProvider = new StatesProvider();
        provinceAdapter = new ArrayAdapter(getActivity(), R.layout.application_spinner_item,
                statesProvider.getStates().values().toArray());
        provinceAdapter.setDropDownViewResource(R.layout.application_spinner_item_dd);
        spProvince.setAdapter(provinceAdapter);
        spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 acts as the placeholder: it empties and disables the locality
                // spinner. Any later position enables it and loads that province's list.
                if ((position > 0) && (spProvince.getSelectedItem() != null)) {
                    spLocality.setEnabled(true);
                    // getProvinceCode maps the shown state name back to its key in the
                    // StatesProvider map. The stored locality is passed along to loadLocalities.
                    loadLocalities(getProvinceCode(new StatesProvider().getStates(), adapterView.getItemAtPosition(position).toString()),
                            spProvince, spLocality, returnQuery.applicant.locality);
                } else {
                    clearSpinner(spLocality);
                    spLocality.setSelection(0);
                    spLocality.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Back navigation to step 1. The stored phone parts are dropped first, while the address
     * fields keep their saved values.
     */
    @Override
    public void goNext() {
        // Once these are null, onResume no longer restores the phone parts here, so a later show
        // keeps the profile's phone instead.
        returnQuery.areaCodePhone = null;
        returnQuery.phoneNumber = null;
        AnalyticsTracker.trackStepBack(ownerInfo);
        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 1, returnQuery);
    }

    @Override
    protected void saveForm() {
        // Text fields are trimmed before being stored, and the spinners store their shown text.
        returnQuery.applicant.address = etAddress.getText().toString().trim();
        returnQuery.applicant.province = getSelectedProvince();
        returnQuery.applicant.locality = getSelectedLocality();
        returnQuery.applicant.district = etDistrict.getText().toString().trim();
        returnQuery.applicant.postalCode = etPostalCode.getText().toString().trim();
        returnQuery.areaCodePhone = etPhoneCodeArea.getText().toString().trim();
        returnQuery.phoneNumber = etPhoneNumber.getText().toString().trim();
        // The raw texts are joined first and trimmed only at the ends. For example, area "11 " and
        // number "4444" give "11 4444", while "11" and "4444" give "114444".
        returnQuery.applicant.phoneNumber = etPhoneCodeArea.getText().toString().concat(etPhoneNumber.getText().toString()).trim();
        AnalyticsTracker.trackStepForward(ownerInfo);
        // Step index 4 is passed to QueryNavigator together with the updated query.
        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 4, returnQuery);
    }

    /**
     * Reads the session profile. If the profile's province name is not in provinceAdapter,
     * getPosition returns -1.
     */
    public void fillFromProfile(){
        Profile profile = SessionManager.getInstance().getProfile();
        etAddress.setText(profile.getAddress());
        spProvince.setSelection(provinceAdapter.getPosition(profile.provinceName));
        etPostalCode.setText(profile.postalCode);
        etPhoneCodeArea.setText(profile.getCodeArea());
        etPhoneNumber.setText(profile.getPhone());
    }

    @Override
    protected boolean isFormValid() {
        // The && chain stops at the first failing check, so the fields after it keep whatever
        // error state they had.
        return validateAddress() && isProvinceSelected() && isLocalitySelected() && validatePostalCode() && validatePhone();
    }

    /**
     * StringUtils.isValidPostalCode decides the format, and an empty field gets the same error as
     * a malformed one.
     */
    public boolean validatePostalCode() {
        String postalCode = etPostalCode.getText().toString();
        if(StringUtils.isValidPostalCode(postalCode)) {
            etPostalCode.setError(null);
            return true;
        }
        etPostalCode.setError(getString(R.string.invalid_postal_code));
        return false;
    }
}
