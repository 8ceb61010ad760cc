/*
 * Lets the user request a password reset by email. The address is checked locally for presence and
 * format, then sent through ConfigManager. A successful reply opens section 0, a server-side error
 * shows under the field, and a network failure shows a toast. Sending can start from the button or
 * from the keyboard's Enter or Done action, and the button stays disabled while a request is
 * pending.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.ConfigManager;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.ToastHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.rest.services.responses.RecoverPassResponse;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;

public class RecoverPasswordFragment extends BaseFragment {

    @BindView(R.id.et_email)
    protected EditText etEmail;

    @BindView(R.id.tl_cuil)
    protected TextInputLayout mEmailTextInputLayout;

    @BindView(R.id.btn_send)
    protected Button btnSend;

    @BindString(R.string.recover_password_title)
    protected String recoverPasswordTitle;

    /**
     * Written by validateEmail and read by onSend when building the request.
     */
    private String email;


    /**
     * Returns true only for a non-empty, well-formed address; for example "" shows the empty-email
     * error and "abc" shows the invalid-email error, both returning false.
     */
    private boolean validateEmail() {

        // get values
        email = etEmail.getText().toString();

        if(StringUtils.isEmpty(email)){
            mEmailTextInputLayout.setError(getString(R.string.error_empty_email));
            return false;
        }else{
            // Clearing first keeps the empty-email message from lingering when a non-empty but
            // invalid address is entered.
            mEmailTextInputLayout.setError(null);
            mEmailTextInputLayout.setErrorEnabled(false);

            if(!StringUtils.isValidEmail(email)){
                mEmailTextInputLayout.setError(getString(R.string.error_invalid_email));
            }else{
                mEmailTextInputLayout.setError(null);
                mEmailTextInputLayout.setErrorEnabled(false);
                return true;
            }
        }
        return false;
    }

    public static RecoverPasswordFragment newInstance() {
        return new RecoverPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recover_password;
    }

    public void setupView(final View view){

        // Stored in the base class's rootView field.
        this.rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // The screen is logged under the same title the action bar shows.
        analytics.logScreen(recoverPasswordTitle);
        if(getBaseActivity().getSupportActionBar()!=null){
            getBaseActivity().getSupportActionBar().setTitle(recoverPasswordTitle);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        setupView(view);
        setupEditorAction();
    }

    public void setupEditorAction(){
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                // Fires on a hardware Enter key or on the IME Done action.
                if((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    onSend();
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_root})
    public void onHideKeyboard(){
        hideKeyboard();
    }

    @OnClick({R.id.btn_send})
    public void onSend(){
        // The keyboard is hidden even when validation then fails.
        onHideKeyboard();
        if(validateEmail()){
            // Disabled to keep a second tap from sending a duplicate request; both callbacks
            // enable it again.
            btnSend.setEnabled(false);
            ConfigManager.getInstance().recoverPassword(email, new Response.Listener<RecoverPassResponse>() {
                @Override
                public void onResponse(final RecoverPassResponse response) {
                    // The button is enabled again before the isAdded check, so this happens even
                    // when the fragment has been detached.
                    btnSend.setEnabled(true);
                    // getString and getBaseActivity need an attached fragment, so the reply is
                    // dropped otherwise.
                    if(isAdded()) {
                        // The response's error flag separates a rejected request from success;
                        // both cases reach this listener.
                        if (!response.error) {
                            analytics.logRecoverPasswordSuccess();
                            ActivityNavigator2.openSection(getBaseActivity(), 0, TransitionType.FROM_RIGHT_TO_LEFT.getId());
                        } else {
                            analytics.logRecoverPasswordError();
                            mEmailTextInputLayout.setError(getString(R.string.error_token_invalid));
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and parsing failures land here rather than in the success listener.
                    btnSend.setEnabled(true);
                    if(isAdded()) {
                        analytics.logRecoverPasswordError();
                        ToastHelper.show(getActivity(), getString(R.string.error_general));
                    }
                }
            });
        }
    }
}
