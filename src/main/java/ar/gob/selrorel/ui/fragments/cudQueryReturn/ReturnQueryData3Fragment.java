/*
 * Third step of the return query form: three radio groups built from the same option array, plus
 * an acquisition date shown only while the vehicle group's option tagged 0 is checked. When the
 * query's owers flag is true, this step is the last one. A finalize panel replaces the normal
 * content, and saveForm submits the query through AppSession instead of moving to step 5. Answers
 * are stored twice: as booleans on the applicant and as checked tag strings on the query. onResume
 * uses the tag strings to restore the radios.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.cud.QueryNavigator;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.views.DateMaskTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class ReturnQueryData3Fragment extends ReturnQueryBaseFragment {
    private CudReturnQuery returnQuery;
    /**
     * Ids of the radio buttons that addRadioOptions creates for each group. isFormValid accepts a
     * group only when its checked id is in its list, so before onViewCreated fills them every
     * group fails.
     */
    private List<Integer> gotVehicleCodes = new ArrayList<>();
    private List<Integer> accessSymbolCodes = new ArrayList<>();
    private List<Integer> householdAllowanceCodes = new ArrayList<>();


    @BindView(R.id.ll_finalize_and_send_return_query) protected LinearLayout llFinalizeAndSendReturnQuery;
    @BindView(R.id.rg_got_vehicle) protected RadioGroup rgGotVehicle;
    @BindView(R.id.ll_date_got_vehicle) protected LinearLayout llDateGotVehicle;
    @BindView(R.id.rg_have_got_vehicle_access_symbol) protected RadioGroup rgHaveGotVehicleAccessSymbol;
    @BindView(R.id.rg_want_to_household_allowance) protected RadioGroup rgWantToHouseholdAllowance;
    @BindView(R.id.et_acquisition_date) protected EditText etAcquisitionDate;

    private String getGotVehicleValue() {
        return getCheckedTag(rgGotVehicle);
    }

    private String getAccessSymbolValue() {
        return getCheckedTag(rgHaveGotVehicleAccessSymbol);
    }

    private String getHouseholdAllowanceValue() {
        return getCheckedTag(rgWantToHouseholdAllowance);
    }

    private boolean isAccessSymbolChecked(int tag) {
        return isRadioChecked(rgHaveGotVehicleAccessSymbol, tag);
    }

    private boolean isGotVehicleChecked(int tag) {
        return isRadioChecked(rgGotVehicle, tag);
    }

    /**
     * A date is required only while the vehicle option tagged 1 is not checked, and it must then
     * be non-empty and pass DateUtils.isValidDate. With tag 1 checked, any date text is ignored.
     */
    private boolean validateVehicleSection() {
        boolean valid = true;
        if (!isGotVehicleChecked(1) && !StringUtils.isNotEmpty(etAcquisitionDate.getText().toString())) {
            valid = false;
        }
        if (!isGotVehicleChecked(1) && !isAcquisitionDateValid()) {
            valid = false;
        }
        return valid;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cud_return_query_data_3;
    }

    public static ReturnQueryData3Fragment newInstance(CudReturnQuery cudReturnQuery) {
        ReturnQueryData3Fragment fragment = new ReturnQueryData3Fragment();
        fragment.returnQuery = cudReturnQuery;
        Bundle args = new Bundle();
        args.putSerializable("query", cudReturnQuery);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isHouseholdAllowanceChecked(int tag) {
        return isRadioChecked(rgWantToHouseholdAllowance, tag);
    }

    /**
     * Tracks the event, then hands off to sendForm, which this class inherits.
     */
    @OnClick(R.id.bt_flow_go_to_result_return_query)
    public void FlowGoToResultReturnQuery(){
        AnalyticsTracker.trackFlowResult(ownerInfo);
        sendForm();

    }

    @OnClick(R.id.bt_modify_query)
    public void ModifyQuery(){
        AnalyticsTracker.trackModify(ownerInfo);
        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 1, returnQuery);
    }

    @Override
    public void goNext() {
        // The stored tags are cleared before going back to step index 3, so onResume will not
        // restore these radios from them.
        returnQuery.gotVehicleItemName = null;
        returnQuery.gotVehicleAccessSymbolItemName = null;
        returnQuery.wantToHouseholdAllowanceItemName = null;

        AnalyticsTracker.trackStepBack(ownerInfo);
        QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 3, returnQuery);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (returnQuery == null && getArguments() != null) {
            returnQuery = (CudReturnQuery) getArguments().getSerializable("query");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Radios are restored only from non-empty tag strings, so groups with nothing stored keep
        // their current state.
        if (returnQuery.applicant != null) {

            if (StringUtils.isNotEmpty(returnQuery.gotVehicleItemName)) {
                checkRadioByTag(rgGotVehicle, returnQuery.gotVehicleItemName);
            }

            // This must follow the vehicle radio restore, because the date is refilled only when
            // the option tagged 0 is checked after it.
            if (isGotVehicleChecked(0)) {
                etAcquisitionDate.setText(returnQuery.applicant.dateGotvehicle);
            }

            if (StringUtils.isNotEmpty(returnQuery.gotVehicleAccessSymbolItemName)) {
                checkRadioByTag(rgHaveGotVehicleAccessSymbol, returnQuery.gotVehicleAccessSymbolItemName);
            }

            if (StringUtils.isNotEmpty(returnQuery.wantToHouseholdAllowanceItemName)) {
                checkRadioByTag(rgWantToHouseholdAllowance, returnQuery.wantToHouseholdAllowanceItemName);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (progressBar != null)
            progressBar.setProgress(60);

        if (returnQuery.owers) {
            //Si el owers es true significa que va a finalizar la operación en esta pantalla y que no va a pasar a la
            //siguiente
            llFinalizeAndSendReturnQuery.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        // Each call adds options from R.array.boolean_items to its group and returns their ids.
        // isFormValid relies on these lists.
        gotVehicleCodes = addRadioOptions(rgGotVehicle, R.array.boolean_items);
        accessSymbolCodes = addRadioOptions(rgHaveGotVehicleAccessSymbol, R.array.boolean_items);
        householdAllowanceCodes = addRadioOptions(rgWantToHouseholdAllowance, R.array.boolean_items);

        // Registered here, before onResume restores the radios, so a restored check also shows or
        // hides the date panel.
        rgGotVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                llDateGotVehicle.setVisibility(isGotVehicleChecked(0) ? View.VISIBLE : View.GONE);
            }
        });

        // Masks the date input with the mask, separator and placeholder from DateUtils.
        etAcquisitionDate.addTextChangedListener(new DateMaskTextWatcher(
                etAcquisitionDate,
                1971,
                DateUtils.getDateMask(),
                DateUtils.getDateSeparator(),
                DateUtils.getDatePlaceholder()
        ));

        ownerInfo = getString(R.string.owner_information, String.valueOf(returnQuery.owers), getString(R.string.step_3));
        updateStep(3);
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().hideSoftKeyboard();
            }
        });
    }

    public boolean isAcquisitionDateValid() {
        // Empty text returns false without calling DateUtils.isValidDate.
        if (etAcquisitionDate.getText().toString().length() > 0) {
            return DateUtils.isValidDate(etAcquisitionDate.getText().toString());
        }
        return false;
    }

    @Override
    protected void saveForm() {
        AnalyticsTracker.trackStepForward(ownerInfo);
        returnQuery.applicant.gotVehicle = isGotVehicleChecked(0);
        // An empty field stores the literal "No aplica"; otherwise the trimmed text is stored.
        returnQuery.applicant.dateGotvehicle = StringUtils.isEmpty(etAcquisitionDate.getText().toString()) ? "No aplica" : etAcquisitionDate.getText().toString().trim();
        returnQuery.applicant.gotVehicleAccessSymbol = isAccessSymbolChecked(0);
        returnQuery.applicant.wantToHouseholdAllowance = isHouseholdAllowanceChecked(0);

        // These tag strings are what onResume uses to check the radios again.
        returnQuery.gotVehicleItemName = getGotVehicleValue();
        returnQuery.gotVehicleAccessSymbolItemName = getAccessSymbolValue();
        returnQuery.wantToHouseholdAllowanceItemName = getHouseholdAllowanceValue();

        // Without owers the flow goes on to step index 5. With owers the query is sent from this
        // screen.
        if (!returnQuery.owers) {
            QueryNavigator.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 5, returnQuery);
        } else { // Envio el formulario a ws
            showLoading();
            // Both callbacks hide the loading view and navigate to the result, passing true on
            // success and false on a Volley error.
            AppSession.getInstance().submitReturnQuery(returnQuery, new Response.Listener<Integer>() {
                @Override
                public void onResponse(Integer integer) {
                    hideLoading();
                    QueryNavigator.navigateWithResult(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), returnQuery, true);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideLoading();
                    QueryNavigator.navigateWithResult(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), returnQuery, false);
                }
            });
        }
    }

    @Override
    protected boolean isFormValid() {
        // getCheckedRadioButtonId must match one of the ids created for each group. The
        // vehicle-date check runs only after all three groups pass.
        return gotVehicleCodes.contains(rgGotVehicle.getCheckedRadioButtonId()) &&
                accessSymbolCodes.contains(rgHaveGotVehicleAccessSymbol.getCheckedRadioButtonId()) &&
                householdAllowanceCodes.contains(rgWantToHouseholdAllowance.getCheckedRadioButtonId()) &&
                validateVehicleSection();
    }
}
