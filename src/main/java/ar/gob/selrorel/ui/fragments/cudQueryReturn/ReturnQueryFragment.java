/*
 * Runs the first step of the return query form, which asks who hands in the return. When no query
 * arrives through createForQuery or the arguments, onViewCreated starts a new CudReturnQuery, so
 * onResume and saveForm have one. saveForm writes the choice into hasLegalRepresentative and owers
 * and moves to step 2 with the same object. goNext leaves the flow by a back press.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.cud.QueryNavigator;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;

import butterknife.BindString;
import butterknife.BindView;

import java.util.ArrayList;

public class ReturnQueryFragment extends ReturnQueryBaseFragment {


    @BindView(R.id.rg_who_hands_return) protected RadioGroup rgWhoHandsReturn;
    @BindString(R.string.lb_return_cudquery) protected String lbQueryReturnCud;

    /**
     * Set by createForQuery, restored in onCreate, or created in onViewCreated. onResume reads it,
     * so it must be non-null by then.
     */
    private CudReturnQuery returnQuery;
    /**
     * Ids returned by addRadioOptions. A checked button outside this list does not count as an
     * answer.
     */
    private ArrayList<Integer> validHandsIds = new ArrayList<Integer>();

    public ReturnQueryFragment () {
    }

    public static ReturnQueryFragment createForQuery(CudReturnQuery query) {
        ReturnQueryFragment returnQueryFragment = new ReturnQueryFragment();
        returnQueryFragment.returnQuery = query;
        Bundle args = new Bundle();
        args.putSerializable("query", query);
        returnQueryFragment.setArguments(args);
        return returnQueryFragment;
    }

    @Override
    public void showInvalidFormMessage() {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.invalid_fields));
    }

    @Override
    public void goNext() {
        // Checks isAdded first because getBaseActivity needs an attached activity. A detached
        // fragment does nothing here.
        if (isAdded()) {
            getBaseActivity().onBackPressed();
            AnalyticsTracker.trackBack(ownerInfo);
        }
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
        // Reselects the saved answer by tag each time the step resumes, such as after coming back
        // from step 2.
        checkRadioByTag(rgWhoHandsReturn, returnQuery.hasLegalRepresentative);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (progressBar != null) {
            // A progress of 20 marks this first step; step 5 sets 100.
            progressBar.setProgress(20);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Starts a fresh query only when none was passed in, so answers on an existing query are
        // kept.
        if (returnQuery == null) {
            returnQuery = new CudReturnQuery();
        }

        infoView.setText(lbQueryReturnCud);


        this.validHandsIds = addRadioOptions(rgWhoHandsReturn, R.array.who_hands_return_values);

        // ownerInfo names the health section and the owner screen and is used for this step's
        // analytics.
        ownerInfo = String.format(getString(R.string.gubar_user_section_id), getString(R.string.sel_section_health), getString(R.string.sel_cud_return_owner));
        AnalyticsTracker.trackScreenView(ownerInfo);
        String msg = getString(R.string.gubar_user_section_id, this.title, this.ownerInfo);
        Logger.d(msg);
    }

    @Override
    protected void saveForm() {
        // hasLegalRepresentative stores the checked button's tag, and owers comes from
        // isRadioChecked at index 0. The result screen's retry branches on owers.
        this.returnQuery.hasLegalRepresentative = getCheckedTag(rgWhoHandsReturn);
        this.returnQuery.owers = isRadioChecked(rgWhoHandsReturn, 0);
        AnalyticsTracker.trackNextStep(ownerInfo);
        QueryNavigator.goToStep(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 2, this.returnQuery);
    }

    @Override
    protected boolean isFormValid() {
        // Valid only when the checked id is one returned by addRadioOptions.
        return validHandsIds.contains(rgWhoHandsReturn.getCheckedRadioButtonId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_return_query;
    }
}
