/*
 * Shows the failure screen after a submission error and offers two ways out: a retry, which
 * returns to step 3 with the same requirement, or a return to the health section. On creation it
 * binds views, then hides the host activity's shared loading and content views and shows the error
 * layout with its texts. Along the way it tracks the error screen and logs its title.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CudRequirementErrorResponseFragment extends BaseFragment {

    @BindView(R.id.layoutError)
    protected LinearLayout layoutError;

    @BindView(R.id.tvBackHealth)
    protected TextView tvBackHealth;

    @BindView(R.id.btnRetryQuery)
    protected Button btnRetryQuery;

    @BindView(R.id.tvErrorTitle)
    protected TextView tvErrorTitle;

    @BindString(R.string.sel_cud)
    protected String title;

    /**
     * Found in the host activity's layout rather than this fragment's view, so bindViews must run
     * before showErrorState, which hides them.
     */
    protected ProgressBar progressBar;
    protected RelativeLayout contentLayout;
    protected TextView loadingText;

    private String screenName;
    /**
     * Set only by newInstance and passed back unchanged on retry.
     */
    private CudRequirement requirement;

    public static CudRequirementErrorResponseFragment newInstance(CudRequirement selectedCudReq) {
        CudRequirementErrorResponseFragment fragment = new CudRequirementErrorResponseFragment();
        fragment.requirement = selectedCudReq;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cud_requirement_error_response;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        showErrorState();
    }

    @OnClick(R.id.btnRetryQuery)
    public void retryQuery() {
        // Shows the loading indicator before leaving, then returns to step 3 with the requirement
        // so the address step can submit it again.
        showLoading();
        CudNavigator.goToStep(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 3, requirement);
    }

    @OnClick(R.id.tvBackHealth)
    public void returnToHealthSection() {
        NavigationHelper.goToHealthSection(getBaseActivity());
    }

    public void bindViews(@NonNull View view) {
        // Lets the fragment take part in the toolbar menu; the up arrow is turned on only when the
        // activity has an action bar.
        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);

        progressBar = getActivity().findViewById(R.id.progressBar);
        loadingText = getActivity().findViewById(R.id.loadingText);
        contentLayout = getActivity().findViewById(R.id.contentLayout);

        // Toolbar
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showErrorState() {
        // Built from the error step name and used both for error tracking and for the logged
        // title.
        screenName = getString(R.string.sel_cud_step_screen, getString(R.string.sel_cud_step_error));
        ScreenTracker.trackError(screenName);

        // The bound title is replaced by the full step title, so it holds the plain section title
        // only until this runs.
        title = getString(R.string.sel_ga_step, title, screenName);
        TrackerHelper.logTitle(title);
        // Hiding the three activity views and showing the error layout leaves only the error
        // message and its two actions visible.
        loadingText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
        btnRetryQuery.setText(getString(R.string.sel_retry));
        tvErrorTitle.setText(getString(R.string.sel_cud_requirement_error));
    }

}
