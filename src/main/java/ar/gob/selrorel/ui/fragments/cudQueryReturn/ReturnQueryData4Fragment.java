/*
 * Collects the legal-representative step of a multi-step return query and writes it into the
 * shared CudReturnQuery. The user checks an option in one of two radio groups that clear each
 * other, then fills in name, document, country, nationality, address, province, locality and phone
 * widgets. onViewCreated builds the radio options, adapters and listeners, and onResume refills
 * the widgets from query.representative when one exists. saveForm copies the widgets back into a
 * new Representative and navigates on with the same query object. The province choice decides what
 * the locality spinner holds.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.CatalogManager;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.StatesProvider;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.cud.QueryNavigator;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.Representative;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindString;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReturnQueryData4Fragment extends ReturnQueryBaseFragment {

    @BindView(R.id.rgAdultCase)
    protected RadioGroup rgAdultCase;
    @BindView(R.id.rgRepresentativeCase)
    protected RadioGroup rgRepresentativeCase;
    @BindView(R.id.etNamesRepresentative)
    protected EditText etNamesRepresentative;
    @BindView(R.id.etSurnamesRepresentative)
    protected EditText etSurnamesRepresentative;
    @BindView(R.id.spDocTypeRepresentative)
    protected AppCompatSpinner spDocTypeRepresentative;
    @BindView(R.id.etDocNumRepresentative)
    protected EditText etDocNumRepresentative;
    @BindView(R.id.spCountryItWasIssuedRepresentative)
    protected AppCompatSpinner spCountryItWasIssuedRepresentative;
    @BindView(R.id.spNationalityRepresentative)
    protected AppCompatSpinner spNationalityRepresentative;
    @BindView(R.id.etAddressRepresentative)
    protected EditText etAddressRepresentative;
    @BindView(R.id.etPostalCodeRepresentative)
    protected EditText etPostalCodeRepresentative;
    @BindView(R.id.spLocalityRepresentative)
    protected AppCompatSpinner spLocalityRepresentative;
    @BindView(R.id.spProvinceRepresentative)
    protected AppCompatSpinner spProvinceRepresentative;
    @BindView(R.id.etPhoneCodeAreaRepresentative)
    protected EditText etPhoneCodeAreaRepresentative;
    @BindView(R.id.etPhoneNumberRepresentative)
    protected EditText etPhoneNumberRepresentative;
    /**
     * Resolved when the views are bound and shown as the info text in onViewCreated.
     */
    @BindString(R.string.lb_legal_representative_data)
    protected String lbLegalRepresentativeData;

    private ArrayAdapter<String> docTypeAdapter;
    private ArrayAdapter provinceAdapter;
    private ArrayAdapter localityAdapter;
    /**
     * Shared by the country-of-issue and nationality spinners, so both list the same entries in
     * the same order.
     */
    private ArrayAdapter countryAdapter;
    /**
     * The one query object passed between steps: newInstance sets it, onCreate restores it if
     * needed, and saveForm and goNext change it before navigating.
     */
    private CudReturnQuery query;
    /**
     * Loaded in onViewCreated; a LinkedHashMap keeps insertion order, so spinner positions follow
     * the catalog's order.
     */
    private LinkedHashMap<String, String> countryNames;

    /**
     * Ids of the radio buttons added to each group, used to tell which group holds a check; an
     * unchecked group reports -1 from getCheckedRadioButtonId.
     */
    private List<Integer> adultCaseIds = new ArrayList<>();
    private List<Integer> representativeCaseIds = new ArrayList<>();

    /**
     * Last positions reported by the nationality and country-of-issue listeners; both start at 0,
     * the first entry.
     */
    private int nationalityPosition = 0;
    private int countryPosition = 0;

    public ReturnQueryData4Fragment() {
    }

    /**
     * The query is set on a field and kept in the arguments, so a fragment recreated by the system
     * gets it back in onCreate.
     */
    public static ReturnQueryData4Fragment newInstance(CudReturnQuery form) {

        ReturnQueryData4Fragment fragment = new ReturnQueryData4Fragment();
        fragment.query = form;
        Bundle args = new Bundle();
        args.putSerializable("query", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cud_query_data_4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built by newInstance already holds the field, so the "query" argument is read
        // only when the field is null.
        if (query == null && getArguments() != null) {
            query = (CudReturnQuery) getArguments().getSerializable("query");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //Check if there is a representative added
        if (query.representative != null) {

            checkRadioByTag(rgAdultCase, query.representative.adultCase);
            checkRadioByTag(rgRepresentativeCase, query.representative.representativeCase);

            etNamesRepresentative.setText(query.representative.namesRepresentative);
            etSurnamesRepresentative.setText(query.representative.surnamesRepresentative);
            spDocTypeRepresentative.setSelection(
                    findSpinnerPosition(spDocTypeRepresentative, query.representative.docTypeRepresentative));
            etDocNumRepresentative.setText(query.representative.documentNumberRepresentative);
            spCountryItWasIssuedRepresentative.setSelection(
                    findSpinnerPosition(spCountryItWasIssuedRepresentative, query.representative.countryIssuedRepresentative));
            spNationalityRepresentative.setSelection(
                    findSpinnerPosition(spNationalityRepresentative, query.representative.nationalityRepresentative));
            etAddressRepresentative.setText(query.representative.addressRepresentative);
            spProvinceRepresentative.setSelection(
                    findSpinnerPosition(spProvinceRepresentative, query.representative.provinceRepresentative));
            // The province listener also passes this saved locality to loadLocalities as the one
            // to preselect.
            spLocalityRepresentative.setSelection(
                    findSpinnerPosition(spLocalityRepresentative, query.representative.localityRepresentative));
            etPostalCodeRepresentative.setText(query.representative.postalCodeRepresentative);

            // The phone is restored from the two separate query fields, not the joined
            // phoneRepresentative; each is set only when non-null, and goNext nulls both.
            if (query.areaCodePhoneRepresentative != null) {
                etPhoneCodeAreaRepresentative.setText(query.areaCodePhoneRepresentative);
            }
            if (query.phoneNumberRepresentative != null) {
                etPhoneNumberRepresentative.setText(query.phoneNumberRepresentative);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each base view is null-checked before use; the bar is set to 80 for this step.
        if (null != progressBar) {
            progressBar.setProgress(80);
        }
        if (null != contentLayout) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        if (null != actionButton) {
            actionButton.setVisibility(View.VISIBLE);
        }

        //Inicialite the catalog (LinkedHasMap)
        countryNames = CatalogManager.getInstance().getCountries();

        infoView.setText(lbLegalRepresentativeData);

        // Options come from matching tag and label arrays; the returned ids feed the exclusivity
        // listeners, saveForm and isFormValid.
        adultCaseIds = addRadioOptionsWithLabels(rgAdultCase,
                R.array.cud_adult_case_tags,R.array.cud_adult_case_labels);

        representativeCaseIds = addRadioOptionsWithLabels(rgRepresentativeCase,
                R.array.cud_representative_case_tags,R.array.cud_representative_case_labels);

        // Each listener clears the other group: adultCaseListener, on rgRepresentativeCase, clears
        // rgAdultCase, and representativeCaseListener, on rgAdultCase, clears
        // rgRepresentativeCase; both are attached only after the options exist.
        rgRepresentativeCase.setOnCheckedChangeListener(adultCaseListener);

        rgAdultCase.setOnCheckedChangeListener(representativeCaseListener);

        setupDocTypeSpinner();

        // Reads countryNames, so the catalog load above must come first or the adapter has no
        // source.
        setupCountrySpinners();

        setupProvinceSpinner();
        // Starts empty; loadLocalities fills it once a province past position 0 is chosen.
        localityAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_form);
        localityAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner_form);
        spLocalityRepresentative.setAdapter(localityAdapter);


        // Label for analytics, built from query.owers and the cud_data string, passed to trackNext
        // and trackBack.
        this.ownerInfo = getString(R.string.ga_category_cud_query_1, String.valueOf(query.owers), getString(R.string.cud_data));
        updateStep(4);

        // Tapping the content area outside a field hides the soft keyboard.
        view.findViewById(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().hideSoftKeyboard();
            }
        });
    }

    @Override
    public void goNext() {
        // No widget values are saved here; only the query-level phone parts are cleared, so a
        // later onResume does not restore them, before navigating to index 4 with a left-to-right
        // transition.
        AnalyticsTracker.trackBack(ownerInfo);
        query.areaCodePhoneRepresentative = null;
        query.phoneNumberRepresentative = null;

        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 4, query);
    }

    @Override
    protected void saveForm() {
        AnalyticsTracker.trackNext(ownerInfo);
        // A fresh Representative replaces any earlier one, so a case left unset by the tests below
        // keeps the default value of its field.
        query.representative = new Representative();

        // Each case is stored only when the other group has none of its exclusive options checked

        if (!representativeCaseIds.contains(rgRepresentativeCase.getCheckedRadioButtonId()))
            query.representative.adultCase = (rgAdultCase.findViewById(
                    rgAdultCase.getCheckedRadioButtonId()).getTag().toString().trim());

        if (!adultCaseIds.contains(rgAdultCase.getCheckedRadioButtonId()))
            query.representative.representativeCase = (rgRepresentativeCase.findViewById(
                    rgRepresentativeCase.getCheckedRadioButtonId()).getTag().toString().trim());

        query.representative.namesRepresentative = etNamesRepresentative.getText().toString().trim();
        query.representative.surnamesRepresentative = etSurnamesRepresentative.getText().toString().trim();
        query.representative.docTypeRepresentative = selectedDocType();
        query.representative.documentNumberRepresentative = etDocNumRepresentative.getText().toString().trim();
        query.representative.countryIssuedRepresentative = selectedCountry();
        query.representative.nationalityRepresentative = selectedNationality();
        query.representative.addressRepresentative = etAddressRepresentative.getText().toString().trim();
        query.representative.postalCodeRepresentative = etPostalCodeRepresentative.getText().toString().trim();
        query.representative.localityRepresentative = selectedLocality();
        query.representative.provinceRepresentative = selectedProvince();
        // Area code and number are joined with no separator and then trimmed, e.g. "11" and
        // "45678901" give "1145678901"; the trim touches only the outer ends of the joined text.
        query.representative.phoneRepresentative = etPhoneCodeAreaRepresentative.getText().toString()
                .concat(etPhoneNumberRepresentative.getText().toString()).trim();

        // The parts are also kept apart on the query so onResume can put each back in its own
        // field.
        query.areaCodePhoneRepresentative = etPhoneCodeAreaRepresentative.getText().toString().trim();
        query.phoneNumberRepresentative = etPhoneNumberRepresentative.getText().toString().trim();

        // Moves on to index 6 with a right-to-left transition, carrying the updated query.
        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 6, query);
    }

    @Override
    protected boolean isFormValid() {

        // Either side is enough: a checked representative case makes the form valid even with
        // empty fields; otherwise both names, nationality, a valid document, province, locality,
        // country of issue and a checked adult case are all required.
        return (StringUtils.isNotEmpty(etNamesRepresentative.getText().toString())
            && StringUtils.isNotEmpty(etSurnamesRepresentative.getText().toString())
            && hasNationalitySelected() && isDocNumberValid() && hasProvinceSelected()
                && hasLocalitySelected() && hasCountrySelected() && adultCaseIds.contains(rgAdultCase.getCheckedRadioButtonId())) || representativeCaseIds.contains(rgRepresentativeCase.getCheckedRadioButtonId());
    }

    /**
     * Position 0 counts as no choice, so a spinner resting on its first entry fails; the count
     * test makes an empty adapter fail as well. The three checks below use the same rule.
     */
    private boolean hasCountrySelected() {
        return (spCountryItWasIssuedRepresentative.getAdapter().getCount() > 0) && (spCountryItWasIssuedRepresentative.getSelectedItemPosition() > 0);
    }

    private boolean hasLocalitySelected() {
        return (spLocalityRepresentative.getAdapter().getCount() > 0) && (spLocalityRepresentative.getSelectedItemPosition() > 0);
    }

    private boolean hasNationalitySelected() {
        return (spNationalityRepresentative.getAdapter().getCount() > 0)
                && (spNationalityRepresentative.getSelectedItemPosition() > 0);
    }

    private boolean hasProvinceSelected() {
        return (spProvinceRepresentative.getAdapter().getCount() > 0) && (spProvinceRepresentative.getSelectedItemPosition() > 0);
    }

    /**
     * Emptiness is tested before isValidDni is asked about the same text.
     */
    private boolean isDocNumberValid() {
        return StringUtils.isNotEmpty(etDocNumRepresentative.getText().toString()) && isValidDni(etDocNumRepresentative.getText().toString());
    }

    private void setupDocTypeSpinner() {
        // Entries are the cud_speak_doc_type_tags strings, and selectedDocType stores the shown
        // text as is.
        docTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_form,
                getResources().getStringArray(R.array.cud_speak_doc_type_tags));
        docTypeAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner_form);
        spDocTypeRepresentative.setAdapter(docTypeAdapter);
        spDocTypeRepresentative.setOnItemSelectedListener(new SpinnerSelectionListener());
    }

    private void setupCountrySpinners() {
        // Entries are the map's values, the country names, so the stored country is display text
        // rather than a key.
        countryAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_form,
                countryNames.values().toArray());
        countryAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner_form);
        spCountryItWasIssuedRepresentative.setAdapter(countryAdapter);
        spCountryItWasIssuedRepresentative.setOnItemSelectedListener(new SpinnerSelectionListener());
        spCountryItWasIssuedRepresentative.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Records the chosen country-of-issue position.
                countryPosition = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Same adapter as country of issue, so a position means the same country in both spinners.
        spNationalityRepresentative.setAdapter(countryAdapter);
        spNationalityRepresentative.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Records the chosen nationality position.
                nationalityPosition = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupProvinceSpinner() {
        // Provinces are the StatesProvider values, and position 0 is treated as no province.
        provinceAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_form,
                new StatesProvider().getStates().values().toArray());
        provinceAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner_form);
        spProvinceRepresentative.setAdapter(provinceAdapter);
        spProvinceRepresentative.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A choice past position 0 enables and loads localities; position 0 or no selected
                // item empties, resets and disables the locality spinner.
                if ((i > 0) && (spProvinceRepresentative.getSelectedItem() != null)) {
                    spLocalityRepresentative.setEnabled(true);
                    // The locality to preselect is the saved representative's, or the session
                    // user's localityName when no representative has been saved yet.
                    if (query.representative != null) {
                        // The shown province name is mapped back to its key through findKeyByValue
                        // on a new StatesProvider map before localities are loaded.
                        loadLocalities(BaseFormFragment.findKeyByValue(new StatesProvider().getStates(), adapterView.getItemAtPosition(i).toString()),
                                spProvinceRepresentative, spLocalityRepresentative, query.representative.localityRepresentative);
                    } else {
                        loadLocalities(BaseFormFragment.findKeyByValue(new StatesProvider().getStates(), adapterView.getItemAtPosition(i).toString()),
                                spProvinceRepresentative, spLocalityRepresentative, SessionManager.getInstance().getUser().localityName);
                    }

                } else {

                    clearSpinner(spLocalityRepresentative);
                    spLocalityRepresentative.setSelection(0);
                    spLocalityRepresentative.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each selected* method returns the spinner's shown text via getSpinnerText; saveForm stores
     * these strings and onResume finds them again with findSpinnerPosition.
     */
    private String selectedDocType() {
        return getSpinnerText(this.spDocTypeRepresentative);
    }

    private String selectedNationality() {
        return getSpinnerText(this.spNationalityRepresentative);
    }

    private String selectedCountry() {
        return getSpinnerText(this.spCountryItWasIssuedRepresentative);
    }

    private String selectedProvince() {
        return getSpinnerText(this.spProvinceRepresentative);
    }

    private String selectedLocality() {
        return getSpinnerText(this.spLocalityRepresentative);
    }

    /**
     * Fires on changes in rgRepresentativeCase; if rgAdultCase holds one of its options, that
     * group is cleared. Its listener is removed during check(-1) so the clear cannot fire
     * representativeCaseListener and wipe the option just picked, then put back.
     */
    private RadioGroup.OnCheckedChangeListener adultCaseListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (adultCaseIds.contains(rgAdultCase.getCheckedRadioButtonId())) {
                rgAdultCase.setOnCheckedChangeListener(null);
                rgAdultCase.check(-1);
                rgAdultCase.setOnCheckedChangeListener(representativeCaseListener);
            }
        }
    };

    /**
     * Mirror of adultCaseListener: fires on changes in rgAdultCase and clears a checked
     * representative option, detaching rgRepresentativeCase's listener during the clear and
     * restoring it afterwards.
     */
    private RadioGroup.OnCheckedChangeListener representativeCaseListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (representativeCaseIds.contains( rgRepresentativeCase.getCheckedRadioButtonId())) {
                rgRepresentativeCase.setOnCheckedChangeListener(null);
                rgRepresentativeCase.check(-1);
                rgRepresentativeCase.setOnCheckedChangeListener(adultCaseListener);
            }
        }
    };
}
