/*
 * Connects LoginFragment's layout to the fragment. It fills its input, error and register fields,
 * routes five clickable views to the fragment's handlers, and sets its title from resources.
 * unbind reverses this exactly once: it clears the fields, then takes each listener off its view.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps the fragment and the five clickable views between construction and unbind.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginFragment fragment;
    private View btnRegisterView;
    private View hideKeyboardView;
    private View loginView;
    private View recoverView;
    private View showDialogView;

    @UiThread

    public LoginFragment_ViewBinding(final LoginFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mUsernameTextInputLayout = Utils.findRequiredViewAsType(view, R.id.mUsernameTextInputLayout, "field 'mUsernameTextInputLayout'", TextInputLayout.class);
        fragment.mPasswordTextInputLayout = Utils.findRequiredViewAsType(view, R.id.mPasswordTextInputLayout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
        fragment.tvError = Utils.findRequiredViewAsType(view, R.id.tvError, "field 'tvError'", TextView.class);
        fragment.mUserNameView = Utils.findRequiredViewAsType(view, R.id.mUserNameView, "field 'mUserNameView'", TextInputEditText.class);
        fragment.mPasswordView = Utils.findRequiredViewAsType(view, R.id.mPasswordView, "field 'mPasswordView'", TextInputEditText.class);
        // The register button is both a fragment field and a click target, so its lookup text
        // names both.
        View viewBtnRegister = Utils.findRequiredView(view, R.id.btnRegister, "field 'btnRegister' and method 'goToRegister'");
        fragment.btnRegister = Utils.castView(viewBtnRegister, R.id.btnRegister, "field 'btnRegister'", Button.class);
        this.btnRegisterView = viewBtnRegister;
        viewBtnRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.goToRegister();
            }
        });
        // The remaining four views are bound only for their clicks and are kept here just so
        // unbind can detach them.
        View onHideKeyboard = Utils.findRequiredView(view, R.id.onHideKeyboard_2, "method 'onHideKeyboard'");
        this.hideKeyboardView = onHideKeyboard;
        onHideKeyboard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onHideKeyboard();
            }
        });
        View onLogin = Utils.findRequiredView(view, R.id.onLogin, "method 'onLogin'");
        this.loginView = onLogin;
        onLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onLogin();
            }
        });
        View goToRecover = Utils.findRequiredView(view, R.id.goToRecover, "method 'goToRecover'");
        this.recoverView = goToRecover;
        goToRecover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.goToRecover();
            }
        });
        View showDialog = Utils.findRequiredView(view, R.id.showDialog, "method 'showDialog'");
        this.showDialogView = showDialog;
        showDialog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.showDialog();
            }
        });
        // Gives title the same resource string that the @BindString annotation on the fragment
        // names.
        fragment.title = view.getContext().getResources().getString(R.string.sel_login_title);

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.mUsernameTextInputLayout = null;
        fragment.mPasswordTextInputLayout = null;
        fragment.tvError = null;
        fragment.mUserNameView = null;
        fragment.mPasswordView = null;
        fragment.btnRegister = null;
        this.btnRegisterView.setOnClickListener(null);
        this.btnRegisterView = null;
        this.hideKeyboardView.setOnClickListener(null);
        this.hideKeyboardView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.recoverView.setOnClickListener(null);
        this.recoverView = null;
        this.showDialogView.setOnClickListener(null);
        this.showDialogView = null;
    }
}
