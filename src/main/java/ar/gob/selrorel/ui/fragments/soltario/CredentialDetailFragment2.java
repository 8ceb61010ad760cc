/*
 * Same flow as the Credential detail screen, but for a Credential2 read from the arguments under
 * "credential". setupView binds the fragment, chooses a title, tracks an analytics label, loads
 * the session profile and titles the action bar. A missing profile leads to a toast and a
 * navigation call. Subclasses supply the layout.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.ui.activities.BaseActivity;
import ar.gob.selrorel.ui.fragments.BaseDetailFragment;

import butterknife.BindString;
import butterknife.ButterKnife;

public class CredentialDetailFragment2 extends BaseDetailFragment {

    protected Credential2 credential;
    protected String credentialTitle;
    protected BaseActivity activity;
    protected Profile profile;
    @BindString(R.string.soltario_ga_category)
    protected String title;

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupView(view);
    }

    @LayoutRes
    protected int getLayoutId(){
        // Subclasses that are shown must override this, or the call throws AbstractMethodError.
        throw new AbstractMethodError();
    }

    protected void showMissingProfile(){
        final String message;
        // Both conditions are needed: a signed-in profile skips the warning, and without an
        // activity there is nowhere to show the toast or start the navigation from.
        if (profile == null && activity != null){
            message = getResources().getString(R.string.profile_not_signed_in);
            ToastHelper.show(activity, message);
            ActivityNavigator2.navigate(activity, TransitionType.FROM_LEFT_TO_RIGHT.getId());
        }
    }

    public void setupView(View view){
        rootView = view;
        // The string binding sets title here, before formattedLabel uses it.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        activity = getBaseActivity();

        credential = (Credential2) getArguments().getSerializable("credential");
        // A missing credential leaves credentialTitle and profile null and skips every step below.
        if (credential != null){
            // DNI credentials use a fixed string resource, while every other type takes its title
            // from its credentialType.
            if (credential.isDniType()){
                credentialTitle = getString(R.string.win_dni_background_title);
            }
            else {
                credentialTitle = credential.credentialType.getTitle();
            }

            final String formattedLabel = getString(R.string.soltario_label_link, title, credentialTitle);
            AnalyticsTracker.track(formattedLabel);

            final SessionManager sessionManager = SessionManager.getInstance();
            profile = sessionManager.getProfile();

            if(activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(credentialTitle);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            showMissingProfile();

        }
    }
}
