/*
 * Shows the first page of a two-step free-pass request. It holds read-only personal data from the
 * session profile, editable phone, email and address fields, a province spinner that drives a
 * locality spinner, and a required yes/no CUD owner choice. onViewCreated binds the views and then
 * calls setupForm, which fills the province spinner and prefills fields from the profile. Picking
 * a real province rebuilds the locality list and may preselect the locality saved in
 * AppStateManager's survey data. goNext checks the form, copies view values and profile values
 * into a new FreePassFormData and passes it to FreePassNavigator.showStepTwo.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppStateManager;
import ar.gob.selrorel.managers.ProvinceCatalog;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.navigation.procedures.FreePassNavigator;
import ar.gob.selrorel.models.freePass.FreePassFormData;
import ar.gob.selrorel.models.freePass.Localidad;
import ar.gob.selrorel.models.freePass.Provincia;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.nps.Locality;
import ar.gob.selrorel.models.nps.Province;
import ar.gob.selrorel.ui.activities.ProcedureFreePassActivity;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class ProcedureFreePassTwoStepFormFragment_step_1 extends BaseFormFragment {
    @BindView(R.id.cuil) protected TextView cuil;
    @BindView(R.id.dni) protected TextView dni;
    @BindView(R.id.name) protected TextView name;
    @BindView(R.id.last_name) protected TextView lastName;
    @BindView(R.id.gender) protected TextView gender;
    @BindView(R.id.birth_date) protected TextView birthDate;
    @BindView(R.id.prefix) protected TextInputEditText prefix;
    @BindView(R.id.telephone) protected TextInputEditText telephone;
    @BindView(R.id.email) protected TextInputEditText email;
    @BindView(R.id.address) protected TextInputEditText address;
    @BindView(R.id.piso) protected TextInputEditText piso;
    @BindView(R.id.apartment) protected TextInputEditText apartment;
    @BindView(R.id.tvCp) protected TextInputEditText tvCp;
    @BindView(R.id.rgCudOwner) protected RadioGroup rgCudOwner;
    @BindView(R.id.rbCudOwnerYes) protected RadioButton rbCudOwnerYes;
    @BindView(R.id.rbCudOwnerNo) protected RadioButton rbCudOwnerNo;
    @BindView(R.id.btn_next) protected Button btnNext;
    /**
     * Profile read from SessionManager in setupForm. It can be null, in which case the labels stay
     * empty and goNext leaves the profile-based fields of the form unset.
     */
    private Profile profile;
    private AppCompatSpinner provinceSpinner;
    private AppCompatSpinner localitySpinner;
    /**
     * Raw adapters. provinceAdapter lists the ProvinceCatalog entries. localityAdapter is replaced
     * each time a province past position 0 is picked and stays null until then.
     */
    private ArrayAdapter provinceAdapter;
    private ArrayAdapter localityAdapter;

    /**
     * Passed as is to step two by goNext.
     */
    private NewCudData cudData;

    public static ProcedureFreePassTwoStepFormFragment_step_1 newInstance() {
        return new ProcedureFreePassTwoStepFormFragment_step_1();
    }

    /**
     * Scans the adapter from the top and returns the first position whose Locality id equals str.
     * Rows with a null or empty id, such as the placeholder at 0, never match. With rows
     * [placeholder, id "10", id "20"] and str "20" the result is 2. No match gives 0, which
     * selects the placeholder, so isFormValid keeps failing until the user picks a locality. Every
     * item must be a Locality or the cast throws.
     */
    public int findLocalityIndex(ArrayAdapter adapter, String str) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Locality item = (Locality) adapter.getItem(i);
            if (StringUtils.isNotEmpty(item.id) && item.id.equals(str)) {
                return i;
            }
        }

        // Si no se encuentra la localidad, devolver un valor predeterminado, como 0.
        return 0;
    }

    /**
     * Must run before setupForm, which uses both spinners and every bound field.
     */
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        provinceSpinner = view.findViewById(R.id.provinces);
        localitySpinner = view.findViewById(R.id.localities);
    }

    /**
     * RadioGroup reports -1 when no button is checked. setupForm clears the group, so this stays
     * false until the user picks Yes or No.
     */
    protected boolean hasCudOwnerSelection() {
        return rgCudOwner.getCheckedRadioButtonId() != -1;
    }

    /**
     * Runs once per view creation, after bindViews. The locality spinner has no adapter until the
     * province listener fires for a position above 0.
     */
    public void setupForm() {
        //province
        provinceAdapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item,
                ProvinceCatalog.getInstance().getProvinces());

        provinceAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        // Position 0 counts as no province: the locality list is emptied and its spinner disabled,
        // so isFormValid fails. Any later position loads that province's localities.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(final AdapterView<?> parent, View arg1, final int position,
                    final long arg3) {
                // The loading indicator brackets only the synchronous work below, and hideLoading
                // runs on every path.
                showLoading();
                if (position > 0 && provinceSpinner.getSelectedItem() != null) {
                    localitySpinner.setEnabled(true);
                    if (parent.getItemAtPosition(position) != null) {
                        final Province prov = (Province) parent.getItemAtPosition(position);
                        if (prov.id != null) {
                            localitySpinner.setEnabled(true);

                            // A placeholder row is inserted at index 0 of the sorted list, so real
                            // localities start at position 1, matching the position > 0 rule in
                            // isFormValid. The list returned by sortLocalities must therefore
                            // accept add.
                            List<Locality> orderList = AppStateManager.getInstance()
                                    .sortLocalities(prov.getLocalities());

                            //Populate locality spinner
                            orderList.add(0, new Locality(getString(R.string.select_locality)));
                            localityAdapter = new ArrayAdapter(getActivity(),
                                    R.layout.simple_spinner_item, orderList);
                            localityAdapter.setDropDownViewResource(
                                    R.layout.simple_spinner_dropdown_item);

                            localitySpinner.setAdapter(localityAdapter);

                            // Restores a previously saved locality id. setSelection runs after
                            // setAdapter so the index refers to the new list. If the id is not in
                            // this province, findLocalityIndex gives 0 and the placeholder stays
                            // selected.
                            if (StringUtils.isNotEmpty(
                                    AppStateManager.getInstance().getSurveyData().surveyresponse.localidad)) {
                                //search for locality id and position it in the spinner
                                localitySpinner.setSelection(findLocalityIndex(localityAdapter,
                                        AppStateManager.getInstance().getSurveyData().surveyresponse.localidad));
                            }
                        }
                    }
                } else {
                    // Emptying the adapter removes the previous province's localities so a stale
                    // choice cannot be submitted. The null check covers a return to position 0
                    // before any province was picked.
                    if (localityAdapter != null) {
                        localityAdapter.clear();
                        localityAdapter.notifyDataSetChanged();
                    }

                    localitySpinner.setEnabled(false);
                }

                hideLoading();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        prefix.setHint("Prefijo");
        telephone.setHint("Teléfono");
        address.setHint("Puerto de Palos 246");
        tvCp.setHint("1174");

        profile = SessionManager.getInstance().getProfile();
        // Starts with no CUD owner answer, so the user must choose one explicitly before goNext
        // proceeds.
        rgCudOwner.clearCheck();
        // The TextViews show profile data read-only, while the TextInputEditText fields are only
        // prefilled and stay editable.
        if (this.profile != null) {
            gender.setText(this.profile.gender);
            cuil.setText(this.profile.getCuil());
            tvCp.setText(this.profile.postalCode);
            address.setText(this.profile.getAddress());
            piso.setText(this.profile.appartmentFloor);
            apartment.setText(this.profile.appartmentNumber);
            prefix.setText(this.profile.getCodeArea());
            telephone.setText(this.profile.getPhone());
            email.setText(this.profile.email);
            dni.setText(this.profile.dniNumber);
            birthDate.setText(this.profile.birthdate);
            name.setText(this.profile.firstName);
            lastName.setText(this.profile.lastName);
        }

        // The check casts the host to ProcedureFreePassActivity, so this fragment expects to be
        // hosted by that activity.
        if (getActivity() != null
                && ((ProcedureFreePassActivity) getActivity()).getSupportActionBar()
                != null) {
            getBaseActivity().getSupportActionBar()
                    .setTitle(getResources().getString(R.string.shortcut_exemption_peage_label));
        }
    }

    /**
     * Wired to btn_next by the _ViewBinding class through a debouncing listener.
     */
    @OnClick(R.id.btn_next)
    public void goNext() {
        // Both the field checks and the CUD owner choice must pass before anything is built or
        // navigation happens.
        if (!isFormValid() || !hasCudOwnerSelection()) {
            Toast.makeText(getContext(), "Debes completar los campos obligatorios",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // After validation both spinners sit above position 0, so these are real catalog entries
        // rather than placeholders.
        Province prov = (Province) provinceSpinner.getSelectedItem();
        Locality localy = (Locality) localitySpinner.getSelectedItem();

        final FreePassFormData finalData = new FreePassFormData();
        // Yes stores true and No stores null; false is not assigned here. hasCudOwnerSelection
        // guarantees one of the two is checked.
        if (rbCudOwnerNo.isChecked()) {
            finalData.isCudOwner = null;
        }
        if (rbCudOwnerYes.isChecked()) {
            finalData.isCudOwner = true;
        }

        // isFormValid only checks that the prefix is non-empty. Integer.valueOf throws
        // NumberFormatException unless the text is a decimal integer; for example "011" becomes
        // 11.
        finalData.codArea = Integer.valueOf(prefix.getText().toString());
        finalData.phone = telephone.getText().toString();
        finalData.email = email.getText().toString();
        // Name, gender, birth date, floor and document fields come from the profile, not from the
        // views. They are read only when a profile is loaded, as setupForm allows it to be null.
        if (this.profile != null) {
            finalData.name = this.profile.firstName;
            finalData.lastName = this.profile.lastName;
            finalData.genre = this.profile.gender;
            // The birthdate goes through DateUtils.convertDate here, while the label filled in
            // setupForm shows the raw profile string.
            finalData.birthday = DateUtils.convertDate(this.profile.birthdate);
            finalData.floor = this.profile.appartmentFloor;
            finalData.apartment = this.profile.appartmentNumber;

            finalData.docNumber = this.profile.getDocNumber();
            finalData.docType = this.profile.dniType;
            finalData.cuil = this.profile.getCuilWithoutFormat();
        }

        // Province and locality are copied into separate Provincia and Localidad objects, keeping
        // only id and nombre.
        if (prov != null) {
            finalData.province = new Provincia();
            finalData.province.id = prov.id;
            finalData.province.nombre = prov.nombre;
        }

        if (localy != null) {
            Localidad local = new Localidad();
            local.id = localy.id;
            local.nombre = localy.nombre;
            finalData.locality = local;
        }
        finalData.address = address.getText().toString();
        finalData.cp = tvCp.getText().toString();

        // The built data and cudData are handed to FreePassNavigator.showStepTwo with the
        // right-to-left transition id.
        FreePassNavigator.showStepTwo(getBaseActivity(), finalData, this.cudData,
                TransitionType.FROM_RIGHT_TO_LEFT.getId());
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
        setupForm();
    }

    // This step sends nothing itself; navigation happens in goNext()
    @Override
    public void submitForm() {
        showLoading();
    }

    @Override
    protected boolean isFormValid() {
        // All four text fields must be non-empty. The spinner checks reject -1 and the
        // placeholder rows at position 0.
        return prefix.getText().toString().length() > 0
                && telephone.getText().toString().length() > 0
                && address.getText().toString().length() > 0
                && tvCp.getText().toString().length() > 0
                && provinceSpinner.getSelectedItemPosition() > 0
                && localitySpinner.getSelectedItemPosition() > 0;
    }

    /**
     * The layout must contain every id bound by the _ViewBinding class, whose required-view
     * lookups throw otherwise.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_procedure_free_pass_2step_1;
    }
}
