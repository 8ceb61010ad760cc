/*
 * Collects the province and locality for a CudRequirement as step 3 of the flow, then submits it.
 * Province and locality lists arrive asynchronously from AppSession and fill two spinners.
 * Choosing a province requests that province's localities and keeps the locality spinner disabled
 * until they arrive. Each selection writes a trimmed description into the requirement, which
 * isFormValid checks and submitForm sends as a string. The reply or the error opens a response or
 * error screen that carries the same requirement. Views must be bound before initStep runs,
 * because initStep attaches listeners to the spinners.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.data.managers.AppSession;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.models.minhealth.CudLocality;
import ar.gob.selrorel.models.minhealth.CudProvince;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.ResponseCudRequirement;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.Objects;

public class CudRequirementAddressFragment extends BaseStepFragment {

    @BindView(R.id.provinceSpinner)
    protected AppCompatSpinner provinceSpinner;

    @BindView(R.id.localitySpinner)
    protected AppCompatSpinner localitySpinner;

    @BindView(R.id.modifyCudRequirementForm)
    protected TextView modifyCudRequirementForm;

    @BindView(R.id.consultCudRequirements)
    protected Button consultCudRequirements;

    @BindString(R.string.sel_cud)
    protected String title;

    /**
     * Passed on to every screen this fragment navigates to, except in modifyCudRequirements, which
     * starts over with a new one; every selection, validation and submission reads or writes it.
     */
    private CudRequirement requirement;

    /**
     * Replaced whole on each successful load; the item listeners read items back by position from
     * whichever adapter is current.
     */
    private ArrayAdapter<CudProvince> provinceAdapter;
    private ArrayAdapter<CudLocality> localityAdapter;

    /**
     * True only while a retry started by a touch is pending. Both province callbacks clear it, so
     * after a failed retry the next touch can try again. The first request, from initStep, does
     * not set it.
     */
    private boolean provincesRequested = false;

    /**
     * Shows the loading indicator and asks AppSession for the localities of the given province
     * description. The result goes to onLocalitiesLoaded or onLocalitiesError, and both hide the
     * indicator.
     */
    private void loadLocalities(String province) {
        showLoading();
        Response.Listener<List<CudLocality>> okListener = (List<CudLocality> response) -> onLocalitiesLoaded(response);
        Response.ErrorListener errorListener = (VolleyError error) -> onLocalitiesError(error);
        AppSession.getInstance().requestCudLocalities(province, okListener, errorListener);
    }

    /**
     * On success the spinner gets a fresh adapter. On failure the spinner is left as it was, so
     * with no adapter yet the touch listener in onViewCreated treats it as a cue to request again.
     */
    private void loadProvinces() {
        showLoading();
        AppSession.getInstance().requestCudProvinces(new Response.Listener<List<CudProvince>>() {
            @Override
            public void onResponse(@NonNull List<CudProvince> response) {
                hideLoading();
                provincesRequested = false;
                // The reply can arrive after the fragment has left the screen; with no view the
                // spinner must not be touched, so the list is dropped.
                if (!isAdded() || isDetached() || getView() == null) {
                    return;
                }
                // Once an adapter is set, the spinner reports its first item as selected, so a
                // locality request follows for that province.
                provinceAdapter = new ArrayAdapter<CudProvince>(getActivity(), R.layout.item_spinner, response);
                provinceAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                provinceSpinner.setAdapter(provinceAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(@NonNull VolleyError error) {
                hideLoading();
                provincesRequested = false;
            }
        });
    }

    /**
     * Runs on a successful submission. screenName is switched to the coverage step name before the
     * summary and title are tracked, so both are logged under that name rather than the address
     * step. The response screen then opens with the reply and the requirement.
     */
    private void handleRequirementResponse(ResponseCudRequirement response) {
        screenName = getString(R.string.sel_cud_step_screen, getString(R.string.sel_cud_step_coverage));
        ScreenTracker.trackSummary(screenName, requirement.getMetadata());
        String stepTitle = getString(R.string.sel_ga_step, title, screenName);
        TrackerHelper.logTitle(stepTitle);
        hideLoading();
        CudNavigator.showResponse(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), response, requirement);
    }

    /**
     * The error is not inspected: any failure leads to the error screen, which keeps the
     * requirement so its retry can return here with the same answers.
     */
    private void onSubmitError(VolleyError error) {
        hideLoading();
        CudNavigator.showErrorResponse(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), requirement);
    }

    /**
     * Re-enables the locality spinner that the province listener disabled, but only while the
     * fragment is attached and a list came back; a null list leaves the spinner disabled.
     */
    private void onLocalitiesLoaded(List<CudLocality> response) {
        hideLoading();
        if (isAdded() && !isDetached() && response != null) {
            localitySpinner.setEnabled(true);
            localityAdapter = new ArrayAdapter<CudLocality>(getActivity(), R.layout.item_spinner, response);
            localityAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
            localitySpinner.setAdapter(localityAdapter);
        }
    }

    /**
     * Only hides the indicator, so after a failure the locality spinner stays disabled until
     * another province is chosen.
     */
    private void onLocalitiesError(VolleyError error) {
        hideLoading();
    }

    /**
     * Stores the requirement built in the earlier steps; this is the only place the field is set.
     */
    public static CudRequirementAddressFragment newInstance(CudRequirement selectedCudReq) {
        CudRequirementAddressFragment fragment = new CudRequirementAddressFragment();
        fragment.requirement = selectedCudReq;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cud_requirement_address;
    }

    @Override
    public void initStep(int step) {
        super.initStep(step);
        // screenName must already hold the address step name here; bindViews sets it before
        // onViewCreated calls this method.
        String stepTitle = getString(R.string.sel_ga_step, title, screenName);
        TrackerHelper.logTitle(stepTitle);

        loadProvinces();

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The province is read by position from the current adapter. The untrimmed
                // description goes to the locality request and the trimmed one is stored; for
                // example, " Salta " is requested as is and stored as "Salta".
                loadLocalities(Objects.requireNonNull(provinceAdapter.getItem(i)).getDescripcion());
                requirement.provincia = Objects.requireNonNull(provinceAdapter.getItem(i)).getDescripcion().trim();
                // Stays disabled until onLocalitiesLoaded installs the new list, so a locality
                // from the previous province cannot be picked in between.
                localitySpinner.setEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Disabled from the start, so no locality can be picked before a province has produced a
        // list.
        localitySpinner.setEnabled(false);
        localitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen locality is trimmed and stored; isFormValid requires it to be
                // non-empty, along with the province.
                requirement.localidad = Objects.requireNonNull(localityAdapter.getItem(i)).getDescripcion().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns to step 2 and keeps the current answers, unlike modifyCudRequirements.
     */
    @Override
    public void onStepBack() {
        ScreenTracker.trackBack(screenName);
        CudNavigator.goToStep(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 2, requirement);
    }

    /**
     * Base step views are set up before ButterKnife binds this fragment's fields. screenName is
     * set here because initStep, which onViewCreated calls next, logs it.
     */
    public void bindViews(@NonNull View view) {
        super.initStepViews();
        ButterKnife.bind(this, view);
        screenName = getString(R.string.sel_cud_step_screen, getString(R.string.sel_cud_step_address));
    }

    @OnClick(R.id.consultCudRequirements)
    public void consultCudRequirements() {
        sendForm();
    }

    /**
     * Tracks the modify action and restarts at step 1 with a brand-new CudRequirement, discarding
     * everything entered so far.
     */
    @OnClick(R.id.modifyCudRequirementForm)
    public void modifyCudRequirements() {
        ScreenTracker.trackModify(screenName);
        CudNavigator.goToStep(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 1, new CudRequirement());
    }

    /**
     * Order matters: bindViews fills the view fields and screenName, then initStep uses them, and
     * the touch listener needs provinceSpinner bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        initStep(3);

        provinceSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.provinceSpinner) {
                    // Retry loading provinces if the first request did not fill the spinner
                    if (provinceSpinner.getAdapter() == null && !provincesRequested) {
                        // loadProvinces calls showLoading again itself; this check only avoids an
                        // extra call while the dialog is already up.
                        if (!loadingDialog.isShowing()) {
                            showLoading();
                        }
                        provincesRequested = true;
                        loadProvinces();
                    }
                }
                // Returning false lets the spinner still handle the touch itself.
                return false;
            }
        });
    }

    /**
     * Passes the requirement's toString form to the request. The reply goes to
     * handleRequirementResponse and any error to onSubmitError.
     */
    @Override
    protected void submitForm() {
        showLoading();
        ScreenTracker.trackConsult(screenName);
        Response.Listener<ResponseCudRequirement> okListener = (ResponseCudRequirement response) -> handleRequirementResponse(response);
        Response.ErrorListener errorListener = (VolleyError error) -> onSubmitError(error);
        AppSession.getInstance().requestCudRequirement(requirement.toString(), okListener, errorListener);
    }

    /**
     * Both fields are filled only by the spinner listeners, so validation passes once a province
     * and a locality have each been selected and are non-empty after trimming.
     */
    @Override
    protected boolean isFormValid() {
        return StringUtils.isNotEmpty(requirement.localidad) && StringUtils.isNotEmpty(requirement.provincia);
    }
}
