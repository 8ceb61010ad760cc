/*
 * Shows the "what to bring" tab of a requirement result: a description and a numbered requirement
 * list, both rendered from HTML held in the Mettings object. newInstance stores the Mettings and
 * CudRequirement on the instance. onViewCreated then binds the views and calls populateViews to
 * fill them. Each of the two buttons records an analytics event before navigating. populateViews
 * reads both stored objects and the bound views, so newInstance and bindViews must have run before
 * it.
 */
package ar.gob.selrorel.ui.fragments.cudRequirement.tabs;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import ar.gob.selrorel.R;
import ar.gob.selrorel.ui.navigation.CudNavigator;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.Mettings;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class WhatToBringFragment extends BaseFragment {

    /**
     * Analytics title built in populateViews and sent by goToNewQuery; it is null until the view
     * has been populated.
     */
    private String queryTitle;
    @BindView(R.id.tv_description)
    protected TextView tvDescription;
    @BindView(R.id.html)
    protected TextView html;
    @BindView(R.id.ll_form_note)
    protected LinearLayout llFormNote;
    @BindView(R.id.btn_counseling)
    protected Button btnCounseling;

    private Mettings mettings;
    private CudRequirement cudRequirement;
    /**
     * The builder is emptied at the start of each populateViews, so the numbered list is built
     * once per view.
     */
    private StringBuilder requirementsText = new StringBuilder();
    @BindString(R.string.title_certificate)
    protected String title;

    public WhatToBringFragment() {

    }

    /**
     * Stores both objects on the new instance; populateViews dereferences each, so a fragment from
     * the empty constructor has nothing to show.
     */
    public static WhatToBringFragment newInstance(Mettings mettings, CudRequirement cudRequirement) {
        WhatToBringFragment whatToBringFragment = new WhatToBringFragment();
        whatToBringFragment.mettings = mettings;
        whatToBringFragment.cudRequirement = cudRequirement;
        return whatToBringFragment;
    }

    @OnClick(R.id.btn_counseling)
    public void goToCompleteReturn() {
        analyticsController.trackCompleteReturn();
        NavigationHelper.openCompleteReturn(getBaseActivity());
    }

    @OnClick(R.id.btn_new_query)
    public void goToNewQuery() {
        // Analytics Event
        analyticsController.trackNewQuery(queryTitle);
        // Starts the flow again with an empty CudRequirement, sliding in from the right.
        CudNavigator.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId(), 1, new CudRequirement());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Binding must come first because populateViews writes to the bound views.
        populateViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tab_what_to_bring;
    }

    public void bindViews(View view) {
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
    }

    public void populateViews() {
        queryTitle = getString(R.string.analytics_query, getString(R.string.analytics_query_citizen));

        tvDescription.append(HtmlCompat.fromHtml(mettings.mensaje,
                HtmlCompat.FROM_HTML_MODE_LEGACY));

        int step = 1;
        requirementsText.setLength(0);
        for (String requirement : mettings.Requirements) {
            // Only opening p tags are stripped and closing tags stay, while the numbered p added
            // below starts each entry as a paragraph. Example: {"<p>DNI</p>", "Photo"} becomes
            // "<p>1. DNI</p><p>2. Photo".
            String requirementNoHtml = requirement.replace("<p>", "");
            requirementsText.append(String.format("<p>%s. %s", step, requirementNoHtml));
            step++;
        }

        // An empty Requirements list leaves the builder empty, so this view is set to empty text.
        html.setText(HtmlCompat.fromHtml(requirementsText.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY));
        // LinkMovementMethod makes links in the requirement HTML respond to taps.
        html.setMovementMethod(LinkMovementMethod.getInstance());
        // The form note is hidden when either bajaVoluntaria or fallecimiento is true, and shown
        // otherwise.
        llFormNote.setVisibility(cudRequirement.bajaVoluntaria || cudRequirement.fallecimiento ? View.GONE : View.VISIBLE);
    }
}
