/*
 * Runs the login screen, from entering credentials to closing the screen. onLogin checks the
 * inputs and copies them into fields, then performLogin sends them through ConfigManager.login. A
 * token without its error flag leads to a profile request. The loaded profile gets the token
 * attached and is saved through the host activity. The screen then closes with RESULT_OK when the
 * email is verified and opens email validation when it is not. Enter or Done on the password field
 * triggers the same path as the login button.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.ConfigManager;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.soltario.LoginIdToken;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.ui.activities.BaseOauthActivityImpl;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fragment para ingresar el nombre de usuario y la contraseña
 * para el Login.
 */

public class LoginFragment extends BaseFragment {
    /**
     * These views are injected by ButterKnife.bind in bindViews and stay null until it runs.
     */
    @BindView(R.id.btnRegister)
    protected Button btnRegister;
    @BindView(R.id.mPasswordTextInputLayout)
    protected TextInputLayout mPasswordTextInputLayout;
    @BindView(R.id.mPasswordView)
    protected TextInputEditText mPasswordView;
    @BindView(R.id.mUserNameView)
    protected TextInputEditText mUserNameView;
    @BindView(R.id.mUsernameTextInputLayout)
    protected TextInputLayout mUsernameTextInputLayout;
    @BindView(R.id.tvError)
    protected TextView tvError;

    /**
     * Also used as the analytics screen name, the analytics label for registration, and the action
     * bar title.
     */
    @BindString(R.string.sel_login_title)
    protected String title;

    /**
     * Written by validateInputs and read by performLogin, so validation must run before any login
     * call.
     */
    private String username, password;

    /**
     * Used as the failure callback of the profile request. The isAdded/isDetached guard keeps a
     * late callback from touching views after the fragment has left. Only an HTTP 401 cancels and
     * closes the host; any other error, a null error, or one with no network response just shows
     * the error text.
     */
    private void onLoginError(VolleyError error) {
        if (isAdded() && !isDetached()) {
            hideLoading();
            analytics.trackLoginError();
            tvError.setVisibility(View.VISIBLE);
            if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getBaseActivity().close();
            }
        }
    }

    /**
     * The loading indicator stays visible while the profile loads; it is hidden here only when the
     * token reports an error.
     */
    private void onLoginTokenReceived(LoginIdToken idTokenTmp) {
        if (!idTokenTmp.error) {
            tvError.setVisibility(View.GONE);
            final ConfigManager configManager = ConfigManager.getInstance();
            // The lambda captures the token, so onProfileLoaded can attach it to the profile it
            // receives.
            configManager.getProfile(idProfile -> onProfileLoaded(idTokenTmp,idProfile), error -> onLoginError(error));
        } else {
            hideLoading();
            analytics.trackLoginError();
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only errors with an HTTP response clear the session. In every case the loading indicator
     * is hidden and the error is shown.
     */
    private void onProfileError(VolleyError error) {
        // Called as the failure callback of ConfigManager.login in performLogin.
        hideLoading();
        if (error != null && error.networkResponse != null) {
            SessionManager.getInstance().clearSession();
        }
        analytics.trackLoginError();
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * A hardware Enter key or the IME Done action starts the login. Both branches return false, so
     * the action is not marked as consumed.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event){
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            onLogin();
            return false;
        }
        return false;
    }

    /**
     * The login result goes to onLoginTokenReceived and a failure goes to onProfileError.
     */
    private void performLogin() {
        final ConfigManager configManager = ConfigManager.getInstance();
        configManager.login(username, password,
                token -> onLoginTokenReceived(token),
                error -> onProfileError(error));
    }

    /**
     * Crea una nueva instancia
     *
     * @return Nueva instancia
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Valida que los datos ingresados por el usuario sean correctos.
     *
     * @return True si los datos ingresados son correctos.
     */
    private boolean validateInputs() {
        username = mUserNameView.getText().toString();
        password = mPasswordView.getText().toString();

        // The username must be non-empty and pass isValidUsername; the password is only checked
        // for being empty. For example, a valid username with an empty password sets the password
        // error and returns false.
        if (!StringUtils.isEmpty(username) && StringUtils.isValidUsername(username)) {
            if (StringUtils.isEmpty(password)) {
                mPasswordTextInputLayout.setError(getString(R.string.sel_password_required));
                return false;
            }

            // On success the password error is cleared. The username error is only ever cleared by
            // the delayed task below.
            mPasswordTextInputLayout.setError(null);
            mPasswordTextInputLayout.setErrorEnabled(false);
            return true;
        }

        // A bad username shows the error, moves focus to the field, and removes the error again
        // 1000 ms later.
        mUsernameTextInputLayout.setError(getString(R.string.sel_dni_invalid));
        mUsernameTextInputLayout.requestFocus();
        mUsernameTextInputLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mUsernameTextInputLayout.setError(null);
                mUsernameTextInputLayout.setErrorEnabled(false);
            }
        }, 1000);

        return false;
    }

    /**
     * The host activity must be a BaseOauthActivityImpl, since it is cast to save the profile.
     */
    private void onProfileLoaded(LoginIdToken idToken, Profile p) {
        if(p!=null && getActivity()!=null) {
            p.idToken = idToken;
            ((BaseOauthActivityImpl) getActivity()).saveProfile(p);
            analytics.trackLoginSuccess();

            if (p.emailVerified) {
                getActivity().setResult(Activity.RESULT_OK);
                getBaseActivity().close();
                hideLoading();
            } else {
                hideLoading();
                ActivityNavigator2.goToEmailValidation(
                        getBaseActivity(),
                        1,
                        TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }
        } else if(isAdded()){
            hideLoading();
            ToastHelper.show(getActivity(),getString(R.string.sel_login_error));
        }
    }

    /**
     * Prepara el listener para el cambio en el EditText para el password.
     */
    public void setupEditorActionListener() {
        // Needs mPasswordView to be bound already, so it is called after bindViews.
        mPasswordView.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view,actionId,event));
    }

    @OnClick(R.id.goToRecover)
    public void goToRecover() {
        analytics.trackRecoverPassword();
        ActivityNavigator2.goToRecoverPassword(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btnRegister)
    public void goToRegister() {
            analytics.trackRegister(getResources().getString(R.string.sel_ga_register), title);
            ActivityNavigator2.goToRegister(
                    getBaseActivity(),
                    null,
                    TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }


    @OnClick(R.id.onHideKeyboard_2)
    public void onHideKeyboard() {
        hideKeyboard();
    }

    @OnClick(R.id.onLogin)
    public void onLogin() {
        // The keyboard is hidden and the click is tracked even when validation fails; the loader
        // and the request start only for valid input.
        onHideKeyboard();
        analytics.trackLoginClick();
        if (validateInputs()) {
            showLoading();
            performLogin();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sel_login;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come before setupEditorActionListener, because that method uses the
        // password view bound here.
        bindViews(view);
        setupEditorActionListener();
    }

    @OnClick(R.id.showDialog)
    public void showDialog() {
        NavigationHelper.showWebDialog(getBaseActivity(), "http://www.argentina.gob.ar/mi/terminos-y-condiciones");
    }

    public void bindViews(View view) {
        // Creates the generated LoginFragment_ViewBinding for this fragment, which fills the view
        // fields and click handlers.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        analytics.trackScreen(title);

        // The action bar is set up only when the host activity has one.
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
