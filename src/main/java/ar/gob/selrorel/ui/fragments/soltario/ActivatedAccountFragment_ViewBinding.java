/*
 * Binds an ActivatedAccountFragment to its layout. The four views are looked up by id and written
 * into the fragment, and the action button gets a debounced listener that calls onAction. Six
 * strings are loaded from resources into the fragment's fields. Only the button is kept here, so
 * unbind can detach its listener. unbind nulls the view fields but leaves the strings, and throws
 * on a second call.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivatedAccountFragment_ViewBinding implements Unbinder {
  private ActivatedAccountFragment target;

  private View btnActionView;

  @UiThread
  public ActivatedAccountFragment_ViewBinding(final ActivatedAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvActivatedAccount = Utils.findRequiredViewAsType(source, R.id.tv_activated_account, "field 'tvActivatedAccount'", TextView.class);
    target.tvActivatedAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_activated_account_title, "field 'tvActivatedAccountTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction();
      }
    });
    target.llNotReceivedMail = Utils.findRequiredViewAsType(source, R.id.ll_not_received_mail, "field 'llNotReceivedMail'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings are filled during ButterKnife.bind, which the fragment calls before
    // applyAccountCode reads them to set titles and texts.
    target.recoverPasswordTitle = res.getString(R.string.recover_password_title);
    target.activateAccountTitle = res.getString(R.string.activate_account_title);
    target.validationEmail = res.getString(R.string.validation_email);
    target.recoverSuccess = res.getString(R.string.recover_success);
    target.resendEmailAction = res.getString(R.string.resend_email_action);
    target.backToLogInAction = res.getString(R.string.back_login);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivatedAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivatedAccount = null;
    target.tvActivatedAccountTitle = null;
    target.btnAction = null;
    target.llNotReceivedMail = null;

    // The listener captures the fragment, so it is detached before the reference is dropped.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
