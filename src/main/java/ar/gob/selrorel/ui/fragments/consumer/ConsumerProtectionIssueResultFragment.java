/*
 * Shows the outcome of a consumer-protection complaint lookup. newInstance packs an issue, a
 * project and a status flag into the argument bundle. onViewCreated binds the views and then calls
 * populateViews, which reads those arguments back and shows one of two panels. If the flag is true
 * and an issue is present, it fills the scroll view with complaint details and an optional office
 * block. Otherwise it shows the result panel with an icon, a title, an optional data line and a
 * description. Both consult links open the issue consult screen with a right-to-left transition.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.models.minprod.Issue;
import ar.gob.selrorel.models.minprod.ProjectResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ConsumerProtectionIssueResultFragment extends BaseFragment {

    @BindView(R.id.rlResult)
    protected RelativeLayout rlResult;
    @BindView(R.id.svIssueInfo)
    protected ScrollView svIssueInfo;
    @BindView(R.id.llEndDate)
    protected LinearLayout llEndDate;
    @BindView(R.id.llOffice)
    protected LinearLayout llOffice;
    @BindView(R.id.tvComplaintNum)
    protected TextView tvComplaintNum;
    @BindView(R.id.tvStartDate)
    protected TextView tvStartDate;
    @BindView(R.id.tvStatus)
    protected TextView tvStatus;
    @BindView(R.id.tvEndDate)
    protected TextView tvEndDate;
    @BindView(R.id.tvProvider)
    protected TextView tvProvider;
    @BindView(R.id.tvReason)
    protected TextView tvReason;
    @BindView(R.id.tvSolution)
    protected TextView tvSolution;
    @BindView(R.id.tvAddressTitle)
    protected TextView tvAddressTitle;
    @BindView(R.id.tvEmailTitle)
    protected TextView tvEmailTitle;
    @BindView(R.id.tvPhoneTitle)
    protected TextView tvPhoneTitle;
    @BindView(R.id.tvScheduleTitle)
    protected TextView tvScheduleTitle;
    @BindView(R.id.tvAddress)
    protected TextView tvAddress;
    @BindView(R.id.tvEmail)
    protected TextView tvEmail;
    @BindView(R.id.tvPhone)
    protected TextView tvPhone;
    @BindView(R.id.tvSchedule)
    protected TextView tvSchedule;
    @BindView(R.id.tvIssueConsult)
    protected TextView tvIssueConsult;
    @BindView(R.id.tvResultTitle)
    protected TextView tvResultTitle;
    @BindView(R.id.tvResultData)
    protected TextView tvResultData;
    @BindView(R.id.tvResultDesc)
    protected TextView tvResultDesc;
    @BindView(R.id.tvResultContact)
    protected TextView tvResultContact;
    @BindView(R.id.tvConsult)
    protected TextView tvConsult;
    @BindView(R.id.ivResultIcon)
    protected ImageView ivResultIcon;

    /**
     * These three fields are overwritten from the arguments on every populateViews call and are
     * read only inside that method.
     */
    private Issue issue;
    private ProjectResponse project;
    private boolean statusOk;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cp_issue_result;
    }

    /**
     * Returns true only when all five office fields are empty by StringUtils.isEmpty, so a single
     * non-empty field is enough to show the office block.
     */
    private boolean isOfficeInfoEmpty(ProjectResponse projectResponse) {
        return StringUtils.isEmpty(projectResponse.name)
                && StringUtils.isEmpty(projectResponse.address)
                && StringUtils.isEmpty(projectResponse.email)
                && StringUtils.isEmpty(projectResponse.phone)
                && StringUtils.isEmpty(projectResponse.opening_hours);
    }

    /**
     * This handler and tvIssueConsult perform identical navigation, so either link leads to the
     * same screen with the same transition.
     */
    @OnClick(R.id.tvConsult)
    public void tvConsult() {
        ActivityNavigator.openIssueConsult(getHostActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.tvIssueConsult)
    public void tvIssueConsult() {
        ActivityNavigator.openIssueConsult(getHostActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    /**
     * The bundle keys "issue", "project" and "status" must match the keys populateViews reads.
     * putSerializable requires Issue and ProjectResponse to be Serializable.
     */
    public ConsumerProtectionIssueResultFragment newInstance(Issue issue, ProjectResponse project, boolean statusOk) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("issue", issue);
        bundle.putSerializable("project", project);
        bundle.putBoolean("status", statusOk);

        ConsumerProtectionIssueResultFragment consumerProtectionIssueResultFragment = new ConsumerProtectionIssueResultFragment();
        consumerProtectionIssueResultFragment.setArguments(bundle);

        return consumerProtectionIssueResultFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every view field stays null until ButterKnife assigns
        // it, and populateViews writes to them straight away.
        ButterKnife.bind(this, view);
        populateViews();
    }

    public void populateViews() {
        issue = (Issue) getArguments().getSerializable("issue");
        project = (ProjectResponse) getArguments().getSerializable("project");
        // A missing "status" key reads as false, which leads to the result panel.
        statusOk = getArguments().getBoolean("status");

        // The contact text is made visible in both branches.
        tvResultContact.setVisibility(View.VISIBLE);

        // The details panel needs both a true flag and a non-null issue. A false flag with an
        // issue still takes the result panel, which can show that issue's data line.
        if (statusOk && issue != null) {
            svIssueInfo.setVisibility(View.VISIBLE);
            rlResult.setVisibility(View.GONE);

            // Each provider's toString is followed by a newline, so providers A and B give
            // "A\nB\n", trailing newline included. An empty list gives an empty label.
            String providers = "";
            for (int i = 0; i < issue.providers.size(); i++) {
                providers = providers + issue.providers.get(i).toString() + "\n";
            }

            tvProvider.setText(providers);
            // The id goes through Double.valueOf before formatting here, while the result panel
            // passes issue.id to formatNumber directly.
            tvComplaintNum.setText(StringUtils.formatNumber(Double.valueOf(issue.id)));
            tvStatus.setText(issue.status);

            // Parses the start date with the "yyyy-MM-dd hh:mm:ss" pattern and keeps only day,
            // month and year in "dd-MM-yyyy" order, dropping the time.
            String date = DateUtils.changeFormat(issue.startDate, "yyyy-MM-dd hh:mm:ss", "dd-MM-yyyy");
            tvStartDate.setText(date);

            // The end-date row is made visible only when a value exists, and the value is shown as
            // received without reformatting. Otherwise the row keeps the visibility set by the
            // layout.
            if (StringUtils.isNotEmpty(issue.endDate)) {
                llEndDate.setVisibility(View.VISIBLE);
                tvEndDate.setText(issue.endDate);
            }
            tvReason.setText(issue.reason);
            // When pretension has a value, the format string takes solutions and pretension as its
            // two arguments; otherwise only the solutions text is shown.
            if (StringUtils.hasValue(issue.pretension))
                tvSolution.setText(getResources().getString(R.string.solution_pretension, issue.solutions, issue.pretension));
            else
                tvSolution.setText(issue.solutions);

            // The project's name counts toward showing the block but has no row of its own. Each
            // of the four rows below shows its title and value together, or hides both.
            if (isOfficeInfoEmpty(project)) {
                llOffice.setVisibility(View.GONE);
            } else {
                llOffice.setVisibility(View.VISIBLE);

                if (StringUtils.isNotEmpty(project.address)) {
                    tvAddressTitle.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(project.address);
                } else {
                    tvAddressTitle.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(project.email)) {
                    tvEmailTitle.setVisibility(View.VISIBLE);
                    tvEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(project.email);
                } else {
                    tvEmailTitle.setVisibility(View.GONE);
                    tvEmail.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(project.phone)) {
                    tvPhoneTitle.setVisibility(View.VISIBLE);
                    tvPhone.setVisibility(View.VISIBLE);
                    tvPhone.setText(project.phone);
                } else {
                    tvPhoneTitle.setVisibility(View.GONE);
                    tvPhone.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(project.opening_hours)) {
                    tvScheduleTitle.setVisibility(View.VISIBLE);
                    tvSchedule.setVisibility(View.VISIBLE);
                    tvSchedule.setText(project.opening_hours);
                } else {
                    tvScheduleTitle.setVisibility(View.GONE);
                    tvSchedule.setVisibility(View.GONE);
                }
            }

        } else {
            // Result panel: the details scroll view is hidden and the icon panel replaces it.
            svIssueInfo.setVisibility(View.GONE);
            rlResult.setVisibility(View.VISIBLE);
            ivResultIcon.setVisibility(View.VISIBLE);
            ivResultIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_exclamation_mark));
            // SRC_ATOP paints the colour over the drawable's visible pixels and keeps its
            // transparency, so the exclamation-mark shape takes the green tint.
            ivResultIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.green), PorterDuff.Mode.SRC_ATOP);

            tvResultTitle.setText(getResources().getString(R.string.issue_result_nok_title));
            // The data line formats the document number and the id, so it is shown only when an
            // issue exists.
            if (issue != null) {
                tvResultData.setVisibility(View.VISIBLE);
                tvResultData.setText(getResources().getString(R.string.issue_result_nok_data, issue.docNum, StringUtils.formatNumber(issue.id)));
            } else {
                tvResultData.setVisibility(View.GONE);
            }

            tvResultDesc.setText(getResources().getString(R.string.issue_result_nok_desc));
        }
        // Both consult links get the same label whichever panel is shown.
        tvIssueConsult.setText(getResources().getString(R.string.new_issue_consult));
        tvConsult.setText(getResources().getString(R.string.new_issue_consult));
    }
}
