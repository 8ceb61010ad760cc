/*
 * Shows the result screen after either a password recovery or a pending account activation, chosen
 * by an integer code that newInstance stores in the fragment arguments. After the view is created,
 * the views are bound and applyAccountCode reads the code, sets the action bar title, tracks the
 * screen and fills the texts. onAction later branches on the same stored code: it either returns
 * to login or asks ConfigManager to resend the activation e-mail. Drawables are loaded with the
 * context saved in onAttach, and the e-mail comes from the current SessionManager profile.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.ConfigManager;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;

public class ActivatedAccountFragment extends BaseFragment {

  /**
   * Bundle key written by newInstance and read by applyAccountCode.
   */
  private static final String ARG_CODE = "code";

  @BindView(R.id.tv_activated_account)
  protected TextView tvActivatedAccount;

  @BindView(R.id.tv_activated_account_title)
  protected TextView tvActivatedAccountTitle;

  @BindView(R.id.btn_action)
  protected Button btnAction;

  @BindView(R.id.ll_not_received_mail)
  protected LinearLayout llNotReceivedMail;

  @BindString(R.string.validation_email)
  protected String validationEmail;

  @BindString(R.string.recover_password_title)
  protected String recoverPasswordTitle;

  @BindString(R.string.activate_account_title)
  protected String activateAccountTitle;

  @BindString(R.string.recover_success)
  protected String recoverSuccess;

  @BindString(R.string.resend_email_action)
  protected String resendEmailAction;

  @BindString(R.string.back_login)
  protected String backToLogInAction;

  private Context attachedContext;

  /**
   * Copied from the arguments in applyAccountCode. It stays 0 when there are no arguments, so
   * onAction then takes the login branch.
   */
  private int accountCode;

  /** Code 0: password recovered; code 1: account waiting for e-mail validation. */
  private void applyAccountCode() {
    // Without arguments nothing is shown or tracked. Bundle.getInt gives 0 for a missing key, so a
    // bundle without ARG_CODE is handled as the recovery case. Any code other than 0 or 1 leaves
    // the layout as inflated.
    if (getArguments() != null) {
      accountCode = getArguments().getInt(ARG_CODE);
      if (accountCode != 0) {
        if (accountCode == 1) {
          AnalyticsTracker.trackScreen(activateAccountTitle);
          getBaseActivity().getSupportActionBar().setTitle(activateAccountTitle);
          showActivationPending(validationEmail, resendEmailAction);
        }
      } else {
        // The session is ended before the recovery result is shown, so the button's way back to
        // login starts signed out.
        SessionManager.getInstance().logout();
        AnalyticsTracker.trackScreen(recoverPasswordTitle);
        getBaseActivity().getSupportActionBar().setTitle(recoverPasswordTitle);
        showRecoverResult(recoverSuccess, backToLogInAction);
      }
    }
  }

  /** Binds the annotated views and resources to this fragment. */
  public void bindViews(final View rootView) {
    ButterKnife.bind(this, rootView);
  }

  /**
   * New instance of this fragment, attach arguments to identify exactly which Activated Account
   * Fragment is
   */
  public static ActivatedAccountFragment newInstance(final int code) {
    ActivatedAccountFragment activatedAccountFragmentFragment =
        new ActivatedAccountFragment();
    final Bundle bundle = new Bundle();
    bundle.putInt(ARG_CODE, code);
    activatedAccountFragmentFragment.setArguments(bundle);
    return activatedAccountFragmentFragment;
  }

  /**
   * Puts the mail icon above the message at the drawable's own size. This needs attachedContext,
   * which onAttach sets before the view exists.
   */
  public void showRecoverResult(final String answer, final String label) {
    tvActivatedAccount.setCompoundDrawablesWithIntrinsicBounds(
        null,
        AppCompatResources.getDrawable(attachedContext, R.drawable.ic_mail_reset_password),
        null,
        null);
    tvActivatedAccount.setText(answer);
    btnAction.setText(label);
  }

  public void showActivationPending(final String answer, final String label) {
    // Only the pending-activation case reveals the title and the not-received-mail row. In the
    // recovery case they keep their layout visibility.
    llNotReceivedMail.setVisibility(View.VISIBLE);
    tvActivatedAccountTitle.setVisibility(View.VISIBLE);
    tvActivatedAccountTitle.setCompoundDrawablesWithIntrinsicBounds(
        null,
        AppCompatResources.getDrawable(attachedContext, R.drawable.ic_mail_reset_password),
        null,
        null);
    // The e-mail is HTML-escaped before it goes into the HTML format string, so characters such as
    // < or & in it appear literally instead of being parsed by Html.fromHtml.
    tvActivatedAccount.setText(
        Html.fromHtml(String.format(getString(R.string.validation_email_message),
            TextUtils.htmlEncode(getUserEmail()))));
    btnAction.setText(label);
  }

  @OnClick(R.id.btn_action)
  public void onAction() {
    if (accountCode != 0) {
      if (accountCode == 1) {
        // The button stays disabled while the resend request is pending, so repeated taps cannot
        // start more requests. It is re-enabled on success, or when the error dialog's button is
        // pressed.
        btnAction.setEnabled(false);
        showLoading();
        final ConfigManager manager = ConfigManager.getInstance();
        manager.resendActivationEmail(
            new Response.Listener<Boolean>() {
              @Override
              public void onResponse(final Boolean answer) {
                // The reply can arrive after the fragment has left its activity. isAdded then
                // skips all UI work, and the button stays disabled.
                if (isAdded()) {
                  hideLoading();
                  if (answer) {
                    btnAction.setEnabled(true);
                    ActivityNavigator2.navigate(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
                  } else {
                    DialogHelper.showErrorDialog(
                        getBaseActivity(),
                        getString(R.string.resend_email_fail),
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(final DialogInterface dialog, final int which) {
                            btnAction.setEnabled(true);
                            dialog.dismiss();
                          }
                        });
                  }
                }
              }
            });
      }
    } else {
      NavigationHelper.goToLogin(getActivity());
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // Kept for the drawable lookups in the show methods, which run later from onViewCreated.
    attachedContext = context;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views and strings must be bound before applyAccountCode, which reads the strings and writes
    // into the views.
    setHasOptionsMenu(true);
    bindViews(view);
    applyAccountCode();
  }

  public String getUserEmail() {
    // Returns the profile's e-mail when a profile exists and its email is non-null. Otherwise it
    // returns the fixed literal below.
    final Profile profile = SessionManager.getInstance().getProfile();
    if (profile != null && profile.email != null) {
      return profile.email;
    }
    return "user@example.com";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activated_account_layout;
  }
}
