/*
 * Shows the outcome of submitting a return query and offers the next move. createForResult stores
 * the query and success flag both as fields and as arguments. onViewCreated restores them from
 * arguments when needed, binds the views and hides the activity's progress bar and toolbar title.
 * It then calls showResult, which switches between the success and error layouts and sets
 * trackingLabel. Both click handlers read trackingLabel, so they depend on showResult having run
 * first.
 */
package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.navigation.cud.QueryNavigator;
import ar.gob.selrorel.models.minhealth.cudReturnQuery.CudReturnQuery;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ReturnQueryDataResultFragment extends BaseFragment {

    @BindView(R.id.cl_query_success) protected ConstraintLayout layoutSuccess;
    @BindView(R.id.tv_success_title) protected TextView tvSuccessTitle;
    @BindView(R.id.tv_success_s_title) protected TextView tvSuccessSubTitle;
    @BindView(R.id.ll_query_error) protected LinearLayout layoutError;
    @BindView(R.id.btn_action) protected Button btnAction;
    @BindView(R.id.tv_error_title) protected TextView tvErrorTitle;
    @BindString(R.string.tile_cudquery_return_result) protected String title;

    /**
     * These belong to the hosting activity, not to this fragment's layout, and are looked up in
     * bindViews.
     */
    private TextView toolbarTitle;
    /**
     * Set by showResult and reused by both click handlers.
     */
    private String trackingLabel;
    private ProgressBar progressBar;

    private CudReturnQuery returnQuery;
    /**
     * Decides which layout shows, the button text, and what the action button does.
     */
    private boolean success = false;

    public static ReturnQueryDataResultFragment createForResult(CudReturnQuery returnQuery, boolean success) {
        ReturnQueryDataResultFragment returnQueryDataResultFragment = new ReturnQueryDataResultFragment();
        returnQueryDataResultFragment.success = success;
        returnQueryDataResultFragment.returnQuery = returnQuery;
        Bundle args = new Bundle();
        args.putSerializable("query", returnQuery);
        args.putBoolean("success", success);
        returnQueryDataResultFragment.setArguments(args);
        return returnQueryDataResultFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_return_query_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values are restored together, and only when the query field is null, as after
        // recreation. An instance from createForResult already has them set.
        if (returnQuery == null && getArguments() != null) {
            returnQuery = (CudReturnQuery) getArguments().getSerializable("query");
            success = getArguments().getBoolean("success");
        }
        // Binding must come before showResult, which writes into the bound views.
        bindViews(view);
        showResult();
    }

    @OnClick(R.id.btn_action) public void resultAction() {
        // On failure, a query with owers true returns to step 3 and one with owers false returns
        // to step 5. For example, owers = false leads to step 5.
        if (success) {
            AnalyticsTracker.trackFinish(trackingLabel);
            NavigationHelper.goToHome(getActivity());
        } else {
            AnalyticsTracker.trackRetry(trackingLabel);
            QueryNavigator.goToStep(getBaseActivity(), TransitionType.FROM_LEFT_TO_RIGHT.getId(), this.returnQuery.owers ? 3 : 5, this.returnQuery);
        }
    }

    @OnClick(R.id.tv_modifyquery) public void returnToHealthSection(){
        AnalyticsTracker.trackReturnToHealthSection(trackingLabel);
        NavigationHelper.goToHealthSection(getBaseActivity());
    }

    public void bindViews(View view) {
        // This fragment binds its own views with ButterKnife, using the view passed in.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);

        // Both ids must exist in the hosting activity's layout. The two views stay hidden while
        // the result is shown.
        progressBar = getActivity().findViewById(R.id.step_server_status_body_progressbar_server);
        toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
        progressBar.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
    }

    public void showResult() {
        if (success) {
            // The label differs by outcome and includes owers as text, so analytics events can be
            // told apart by both.
            trackingLabel = getString(R.string.gubar_user_info, String.valueOf(returnQuery.owers), getString(R.string.lb_send_me_this_return));

            layoutSuccess.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            tvSuccessTitle.setText(getString(R.string.lb_cudquery_received));
            tvSuccessSubTitle.setText(getString(R.string.lb_cudquery_received_detail));
            btnAction.setText(getString(R.string.bt_cudquery_finish));

            // Only a success sends the query's metadata, which is built with this fragment's
            // Context.
            AnalyticsTracker.trackQuerySuccess(trackingLabel, returnQuery.getMetadata(getContext()));
        } else {
            trackingLabel = getString(R.string.gubar_user_info, String.valueOf(returnQuery.owers), getString(R.string.lb_return_done));

            layoutSuccess.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            tvErrorTitle.setText(getString(R.string.lb_cudquery_error));
            btnAction.setText(getString(R.string.bt_error_reintent));

            AnalyticsTracker.trackQueryError(trackingLabel);
        }
    }
}
