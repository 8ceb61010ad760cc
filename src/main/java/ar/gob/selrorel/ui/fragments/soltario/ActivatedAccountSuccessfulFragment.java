/*
 * Shows the account-activated confirmation. Once the view exists, the views are bound and the
 * screen is tracked under a name built from two bound strings. The message text is then chosen
 * from the current session profile. The single action ends the session and goes to the login
 * screen.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import ar.gob.selrorel.helpers.AnalyticsTracker;
import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ActivatedAccountSuccessfulFragment extends BaseFragment {

  @BindView(R.id.tv_activated_account_successful)
  protected TextView tvActivatedAccount;

  @BindString(R.string.action_register)
  protected String title;

  @BindString(R.string.resend_email_action)
  protected String titleSection;

  /** Binds the annotated views and resources, then tracks the screen. */
  private void bindViewsAndTrack(final View rootView) {
    ButterKnife.bind(this, rootView);
    // track_register_step is a format string filled with the bound title and titleSection, so the
    // bind call on the line above must come first.
    AnalyticsTracker.trackScreen(getString(R.string.track_register_step, title, titleSection));
  }

  public static ActivatedAccountSuccessfulFragment newInstance() {
    return new ActivatedAccountSuccessfulFragment();
  }

  private void showEmailMessage() {
    tvActivatedAccount.setCompoundDrawablesWithIntrinsicBounds(
        null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_check_dni), null, null);
    // The message with the e-mail is used only when a profile exists and its email is non-empty.
    // Otherwise the generic message without an address is shown.
    final String userEmail =
        SessionManager.getInstance().getProfile() != null
                && StringUtils.isNotEmpty(SessionManager.getInstance().getProfile().email)
            ? getString(R.string.validation_email_success, SessionManager.getInstance().getProfile().email)
            : getString(R.string.validation_email_success_without_mail);
    tvActivatedAccount.setText(userEmail);
  }

  @OnClick(R.id.cv_action)
  public void onAction() {
    // Logging out before navigating means the login screen opens without the current session.
    SessionManager.getInstance().logout();
    NavigationHelper.goToLogin(getActivity());
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViewsAndTrack(view);
    showEmailMessage();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activated_account_successful_layout;
  }
}
