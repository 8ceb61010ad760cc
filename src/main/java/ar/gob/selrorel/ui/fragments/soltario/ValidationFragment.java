/*
 * Runs identity validation by face. When the view is created, it binds the strings, tracks the
 * screen, sets up the action bar and asks ValidationManager to prepare. The facial button launches
 * the capture activity with request code 995. onActivityResult then either sends the returned data
 * to ValidationManager.validate or, on a cancel or a different code, reports failure. Each outcome
 * ends at the validation result screen with a Bundle whose "status" flag carries success, except a
 * 401 error, which clears the session and goes to login.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.helpers.ScreenTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.ValidationManager;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.rest.services.responses.GenericResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ValidationFragment extends BaseFragment {

    @BindString(R.string.validation_title) protected String title;
    @BindString(R.string.title_ga_validation) protected String validationTitle;
    @BindString(R.string.content_ga_validation_facial) protected String validationFacial;

    /**
     * Created fresh in each onActivityResult and read later by the async listeners and
     * handleError, so it is assigned before validate is called.
     */
    private Bundle resultBundle;

    public static ValidationFragment newInstance() {
        return new ValidationFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupView(view);
        // Preparation starts as soon as the view exists, before the user taps the facial button.
        startValidation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_validation;
    }

    @OnClick(R.id.b_facial_validation)
    public void onFacialValidation() {
        // Both trackers record the start before navigation leaves this screen.
        AnalyticsTracker.trackValidationStart(validationTitle);
        AnalyticsTracker.trackScreen(getString(R.string.title_ga_validation_detail, validationTitle, validationFacial));
        ScreenTracker.trackFacialValidation();
        // 995 is the request code checked in onActivityResult
        NavigationHelper.goToFacialValidation(getActivity(), 995);
    }

    private void startValidation() {
        ValidationManager.getInstance().prepare();
    }

    private void setupView(View view) {
        ButterKnife.bind(this, view);

        // Lets the fragment take part in the options menu, which goes together with the up button
        // enabled below.
        setHasOptionsMenu(true);

        AnalyticsTracker.trackScreen(validationTitle);
        ScreenTracker.trackValidation();

        if(getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void handleError(VolleyError error) {
        // Progress is hidden before branching, so neither path leaves the dialog on screen.
        hideProgress();
        // Only a 401 clears the session and returns to login. Other errors, and a null error, go
        // to the result screen as a failure.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401){
            SessionManager.getInstance().clearSession();
            NavigationHelper.goToLogin(getActivity());
        } else {
            resultBundle.putBoolean("status", false);
            NavigationHelper.goToValidationResult(getActivity(), resultBundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // A new Bundle per result keeps an earlier attempt's status or error message out of this
        // one.
        resultBundle = new Bundle();

        // Both RESULT_OK and the expected request code are required; anything else, such as a user
        // cancel, counts as a failed validation.
        if (resultCode == Activity.RESULT_OK && requestCode == 995) {

            ScreenTracker.trackValidationResult();
            showProgressDialog(false, getString(R.string.pleasewait));

            // Progress is shown before the request and hidden in the success and error listeners.
            ValidationManager.getInstance().validate(data, new Response.Listener<GenericResponse>() {
                @Override
                public void onResponse(GenericResponse response) {
                    hideProgress();

                    // status is the inverse of response.error, so error false gives status true,
                    // and messages is passed along as the error text in either case.
                    resultBundle.putBoolean("status", !response.error);
                    resultBundle.putString("error", response.messages);

                    NavigationHelper.goToValidationResult(getActivity(), resultBundle);
                }
            }, error -> handleError(error));
        } else {
            resultBundle.putBoolean("status", false);
            // Only the cancel path records a cancel event; a failed request does not.
            AnalyticsTracker.trackValidationCancel(validationTitle);
            ScreenTracker.trackValidationCancel();
            NavigationHelper.goToValidationResult(getActivity(), resultBundle);
        }
    }
}
