/*
 * Runs the final step of the return query form. It collects the case representative's court
 * details into a Tutor, submits the query and routes to the result screen. The query arrives
 * through createForQuery, survives recreation through the "query" argument, and passes between
 * steps through QueryNavigator, which receives the same object on every navigation call.
 * onViewCreated sets up the radio options and date mask, and onResume refills the fields from any
 * tutor already on the query. The send button calls the inherited sendForm, while saveForm does
 * the network submission, and its two callbacks pick the success or failure result screen.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import ar.gob.selrorel.models.minhealth.cudReturnQuery.Tutor;
import ar.gob.selrorel.views.DateMaskTextWatcher;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class ReturnQueryData5Fragment extends ReturnQueryBaseFragment {

    @BindView(R.id.rg_assignationQuestion) protected RadioGroup rgAssignation;
    @BindView(R.id.et_assignation_date) protected EditText etAssignationDate;
    @BindView(R.id.et_court) protected EditText etCourt;
    @BindView(R.id.et_secretary) protected EditText etSecretary;
    @BindView(R.id.et_judicial_department) protected EditText etJudicialDepartment;
    @BindView(R.id.et_prosecution) protected EditText etProsecution;
    @BindView(R.id.et_advocacy) protected EditText etAdvocacy;
    @BindView(R.id.ll_finalize_query_return) protected LinearLayout llFinalizeAndSendReturnQuery;
    @BindString(R.string.lb_case_representative) protected String lbCaseRepresentative;
    @BindView(R.id.tv_modifyquery) protected TextView modifyQuery;
    @BindView(R.id.btn_send_return_to_email) protected Button btnSendReturnToEmail;

    /**
     * The query shared across steps. It is set by createForQuery or restored in onCreate, and
     * saveForm changes it in place before it is handed to the next screen.
     */
    private CudReturnQuery returnQuery;
    /**
     * Replaced by the list from addRadioOptions in onViewCreated. isFormValid accepts a checked
     * button only if its id is in this list.
     */
    private List<Integer> validAssignationIds = new ArrayList<>();

    public ReturnQueryData5Fragment () {
    }

    /**
     * Reads the tag of the checked radio button, not its label, and trims it. This tag is what
     * saveForm stores and what onResume later passes back to checkRadioByTag.
     */
    private String getSelectedAssignation() {
        return rgAssignation.findViewById(rgAssignation.getCheckedRadioButtonId()).getTag().toString().trim();
    }

    /**
     * The query is passed in by field assignment and kept in the arguments, so a fragment recreated
     * by the system gets it back in onCreate.
     */
    public static ReturnQueryData5Fragment createForQuery(CudReturnQuery query) {
        ReturnQueryData5Fragment returnQuery5Fragment = new ReturnQueryData5Fragment();
        returnQuery5Fragment.returnQuery = query;
        Bundle args = new Bundle();
        args.putSerializable("query", query);
        returnQuery5Fragment.setArguments(args);
        return returnQuery5Fragment;
    }

    @Override
    public void goNext() {
        // Logs a back event, then navigates to step 5 with the left-to-right transition, passing
        // along the same query object.
        AnalyticsTracker.trackBack(ownerInfo);
        QueryNavigator.goToStep(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 5, this.returnQuery);
    }

    @OnClick(R.id.btn_send_return_to_email) public void flowGoToResultReturnQuery() {
        // Tracks the send before handing off to the inherited sendForm.
        AnalyticsTracker.trackSendReturnQuery(ownerInfo);
        sendForm();
    }

    @Override
    protected void saveForm() {
        // A new Tutor replaces any earlier one on every save, so the query carries only the
        // trimmed values now on screen.
        this.returnQuery.tutor = new Tutor();
        this.returnQuery.tutor.assignation = getSelectedAssignation();
        this.returnQuery.tutor.assignationDate = etAssignationDate.getText().toString().trim();
        this.returnQuery.tutor.court = etCourt.getText().toString().trim();
        this.returnQuery.tutor.secretary = etSecretary.getText().toString().trim();
        this.returnQuery.tutor.judicialDepartment = etJudicialDepartment.getText().toString().trim();
        this.returnQuery.tutor.prosecution = etProsecution.getText().toString().trim();
        this.returnQuery.tutor.advocacy = etAdvocacy.getText().toString().trim();

        // Both callbacks hide the loading indicator, so it is cleared before leaving this screen
        // whether the send succeeds or fails.
        showLoading();
        AppSession.getInstance().sendCudReturnQuery(this.returnQuery, new Response.Listener<Integer>() {
            @Override
            public void onResponse(Integer integer) {
                hideLoading();
                // The Integer in the response is not read. Any successful response opens the
                // success result with the same query object.
                QueryNavigator.goToResult(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), returnQuery, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // Any Volley error, such as a timeout or an error status, opens the result screen
                // with success false. That screen's retry button leads back into the form.
                QueryNavigator.goToResult(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), returnQuery, false);
            }
        });
    }

    @Override
    protected boolean isFormValid() {
        // A radio among the known ids must be checked, all six text fields must be non-empty, and
        // the date must pass DateUtils.isValidDate. The && chain short-circuits left to right, so
        // the date is parsed only when everything before it passes.
        return validAssignationIds.contains(rgAssignation.getCheckedRadioButtonId()) && StringUtils.isNotEmpty(etAssignationDate.getText().toString()) &&
                StringUtils.isNotEmpty(etCourt.getText().toString()) && StringUtils.isNotEmpty(etSecretary.getText().toString()) &&
                StringUtils.isNotEmpty(etJudicialDepartment.getText().toString()) && StringUtils.isNotEmpty(etProsecution.getText().toString()) &&
                StringUtils.isNotEmpty(etAdvocacy.getText().toString()) && isAssignationDateValid();
    }

    public boolean isAssignationDateValid(){
        // For an empty field this returns false without calling DateUtils. Otherwise the untrimmed
        // text goes straight to isValidDate.
        return etAssignationDate.getText().toString().length() > 0 ?  DateUtils.isValidDate(etAssignationDate.getText().toString()) : false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_return_query5;
    }

    @OnClick(R.id.tv_modifyquery)
    public void modifyQuery(){
        AnalyticsTracker.trackModifyQuery(ownerInfo);
        // Jumps back to step 1 with the current query, so the answers entered so far travel with
        // it.
        QueryNavigator.goToStep(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), 1, this.returnQuery);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores from the arguments only when the field is null, which is the case after the
        // system recreates the fragment. A fragment built by createForQuery keeps the instance it
        // was given.
        if (returnQuery == null && getArguments() != null) {
            returnQuery = (CudReturnQuery) getArguments().getSerializable("query");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the query already carries a tutor, such as one saved by saveForm before a failed
        // send, its values are put back into the form. Otherwise the fields stay as laid out.
        if (returnQuery.tutor != null) {
            checkRadioByTag(rgAssignation, returnQuery.tutor.assignation);
            etAssignationDate.setText(returnQuery.tutor.assignationDate);
            etCourt.setText(returnQuery.tutor.court);
            etSecretary.setText(returnQuery.tutor.secretary);
            etJudicialDepartment.setText(returnQuery.tutor.judicialDepartment);
            etProsecution.setText(returnQuery.tutor.prosecution);
            etAdvocacy.setText(returnQuery.tutor.advocacy);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // progressBar, contentLayout and actionButton are inherited fields and may be null, hence
        // the checks. A progress of 100 marks this as the last step.
        if (progressBar != null) {
            progressBar.setProgress(100);
        }

        // The inherited content area and action button are hidden because this step submits
        // through the send button inside llFinalizeAndSendReturnQuery.
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }

        if (actionButton != null) {
            actionButton.setVisibility(View.GONE);
        }

        infoView.setText(lbCaseRepresentative);

        // Options come from R.array.case_assignation_values. The returned ids are what isFormValid
        // checks against.
        this.validAssignationIds = addRadioOptions(rgAssignation, R.array.case_assignation_values);

        // Attaches the date mask watcher to the same field it edits, using the mask, placeholder
        // and format from DateUtils.
        this.etAssignationDate.addTextChangedListener(new DateMaskTextWatcher(this.etAssignationDate, -1, DateUtils.getDateMask(), DateUtils.getMaskPlaceholder(), DateUtils.getDateFormat()));

        // ownerInfo embeds the query's owers flag as "true" or "false" and feeds every analytics
        // call on this screen.
        ownerInfo = getString(R.string.gubar_user_info, String.valueOf(returnQuery.owers), getString(R.string.sel_cud_return_child));

        llFinalizeAndSendReturnQuery.setVisibility(View.VISIBLE);

        updateStep(5);

        // Tapping tv_dismiss_sharing only hides the soft keyboard and leaves the form unchanged.
        view.findViewById(R.id.tv_dismiss_sharing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().hideSoftKeyboard();
            }
        });
    }

}
