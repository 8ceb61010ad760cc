package ar.gob.selrorel.ui.activities;

import android.app.Activity;

import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.ui.fragments.soltario.LoginFragment;

/**
 * Host of the sign in and its account screens; it starts on the sign-in form and closes with
 * RESULT_OK once the profile of the signed-in user is kept.
 */
public class BaseOauthActivityImpl extends SectionActivity {

    @Override
    protected Class getDefaultFragment() {
        return LoginFragment.class;
    }

    /**
     * The profile is saved before RESULT_OK is set and the screen closes, so it is already kept
     * when the caller gets the result.
     */
    public void saveProfile(Profile profile) {
        SessionManager.getInstance().saveProfile(profile);
        setResult(Activity.RESULT_OK);
        close();
    }
}
