/*
 * Binds an ActivatedAccountSuccessfulFragment. It fills the message TextView and attaches a
 * debounced listener on cv_action that calls onAction. It also loads the two strings the fragment
 * uses to build its tracking name. unbind nulls the view field, detaches the listener, and throws
 * IllegalStateException on a second call.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivatedAccountSuccessfulFragment_ViewBinding implements Unbinder {
  private ActivatedAccountSuccessfulFragment target;

  private View actionButtonView;

  @UiThread
  public ActivatedAccountSuccessfulFragment_ViewBinding(final ActivatedAccountSuccessfulFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvActivatedAccount = Utils.findRequiredViewAsType(source, R.id.tv_activated_account_successful, "field 'tvActivatedAccount'", TextView.class);
    // cv_action has no field on the fragment. The view is held here only so unbind can remove its
    // listener, which captures the fragment.
    view = Utils.findRequiredView(source, R.id.cv_action, "method 'onAction'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.action_register);
    target.titleSection = res.getString(R.string.resend_email_action);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivatedAccountSuccessfulFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivatedAccount = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
