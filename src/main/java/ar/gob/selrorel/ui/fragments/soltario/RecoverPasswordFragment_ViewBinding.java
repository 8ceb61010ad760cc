/*
 * Binds a RecoverPasswordFragment to its inflated layout. The constructor looks up required views
 * by id, assigns them to the fragment's fields, attaches click handlers that call onSend and
 * onHideKeyboard, and reads a title string from resources. unbind reverses this once, nulling the
 * fields and detaching the listeners.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class RecoverPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that bindings were already
   * cleared.
   */
  private RecoverPasswordFragment target;

  /**
   * Held only so unbind can detach the send listener.
   */
  private View sendView;

  private View hideKeyboardView;

  @UiThread
  public RecoverPasswordFragment_ViewBinding(final RecoverPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.til_recover_password_email, "field 'mEmailTextInputLayout'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_recover_password_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recover_password_send, "field 'btnSend' and method 'onSend'");
    target.btnSend = Utils.castView(view, R.id.btn_recover_password_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    // Clicks on the root container call onHideKeyboard.
    view = Utils.findRequiredView(source, R.id.recover_password_root_view, "method 'onHideKeyboard'");
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideKeyboard();
      }
    });

    Context context = source.getContext();
    target.recoverPasswordTitle = context.getResources().getString(R.string.profile_recover_password_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailTextInputLayout = null;
    target.etEmail = null;
    target.btnSend = null;

    // Each anonymous listener captures target, so it is removed to drop that reference.
    sendView.setOnClickListener(null);
    sendView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;
  }
}
