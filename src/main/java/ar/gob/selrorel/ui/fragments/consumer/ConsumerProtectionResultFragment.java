/*
 * Shows the outcome of sending a claim: on success the issue id and a way home, and the current
 * claim is cleared; on failure an error message and a retry action. The "id" and "status"
 * arguments are read after the views are bound and decide which branch is shown. retry asks
 * ClaimManager to fetch the issue and renders the screen again from the outcome, ignoring
 * callbacks that arrive after the fragment is no longer added.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.models.minprod.IssueResponse;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ConsumerProtectionResultFragment extends BaseFragment {

    /**
     * Read from the arguments, and replaced by the response id after a successful retry.
     */
    private double issueId;

    private boolean success;

    @BindView(R.id.rlResult)
    protected RelativeLayout rlResult;

    @BindView(R.id.ivResultIcon)
    protected ImageView ivResultIcon;

    @BindView(R.id.tvResultTitle)
    protected TextView tvResultTitle;

    @BindView(R.id.tvResultData)
    protected TextView tvResultData;

    @BindView(R.id.tvResultDesc)
    protected TextView tvResultDesc;

    @BindView(R.id.tvConsult)
    protected TextView tvConsult;

    /**
     * Shows the result of the form sending process
     */
    private void showStatus(boolean success) {
        if (success) {
            this.ivResultIcon.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.sel_ic_result_success));

            ivResultIcon.setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.sel_status_valid),
                    PorterDuff.Mode.SRC_ATOP);
            tvResultTitle.setText(getResources().getString(R.string.sel_claim_success_title));
            // The id is shown through StringUtils.format rather than the raw double.
            tvResultData.setText(StringUtils.format(issueId));
            tvResultData.setVisibility(View.VISIBLE);

            tvResultDesc.setText(getResources().getString(R.string.sel_claim_success_desc));
            tvConsult.setText(getResources().getString(R.string.sel_claim_go_home));
            // This replaces the retry listener set by the failure branch, so after a successful
            // retry the action goes home.
            tvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openMain(getHostActivity(),
                            TransitionType.FROM_RIGHT_TO_LEFT.getId());
                }
            });

            // The claim is cleared only on success, which keeps its data available for a retry
            // after a failure.
            ClaimManager.getInstance().clearCurrentClaim();

        } else {
            ivResultIcon.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.sel_ic_result_error));
            ivResultIcon.setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.sel_status_near_expiration),
                    PorterDuff.Mode.SRC_ATOP);
            // The failure branch leaves tvResultData untouched.
            tvResultTitle.setText(getResources().getString(R.string.sel_claim_error_title)
            );
            tvResultDesc.setText(
                    getResources().getString(R.string.sel_claim_error_desc));
            tvConsult.setText(getResources().getString(R.string.sel_retry));
            tvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry();
                }
            });
        }
    }

    public ConsumerProtectionResultFragment newInstance(double issueId, boolean success) {
        Bundle args = new Bundle();
        // The keys "id" and "status" are the ones loadArguments reads.
        args.putDouble("id", issueId);
        args.putBoolean("status", success);

        ConsumerProtectionResultFragment fragment = new ConsumerProtectionResultFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void loadArguments() {
        // Must run after binding; if the arguments are missing, getDouble gives 0 and getBoolean
        // gives false, which shows the failure state.
        issueId = getArguments().getDouble("id");
        success = getArguments().getBoolean("status");

        rlResult.setVisibility(View.VISIBLE);
        ivResultIcon.setVisibility(View.VISIBLE);
        showStatus(success);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consumer_protection_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        loadArguments();
    }

    public void retry() {
        showLoading();

        ClaimManager.getInstance().fetchIssue(
                // onSuccess
                new Response.Listener<IssueResponse>() {
                    @Override
                    public void onResponse(IssueResponse reponse) {
                        // The response can arrive after the fragment has been removed, when its
                        // views and resources can no longer be used, so the callback stops here.
                        if (!isAdded()) return;
                        hideLoading();

                        if (reponse != null) {
                            // Only a non-null response updates the id; a null one is shown as a
                            // failure.
                            issueId = reponse.issue.id;
                        }

                        showStatus(reponse != null);
                    }
                },

                // onFail
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The same guard as the success path, for errors that arrive after the
                        // fragment has been removed.
                        if (!isAdded()) return;
                        hideLoading();
                        showStatus(false);
                    }
                });
    }

}
