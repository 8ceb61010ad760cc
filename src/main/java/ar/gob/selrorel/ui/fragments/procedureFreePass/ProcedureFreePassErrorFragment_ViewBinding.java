/*
 * Binds the error fragment's footer and both buttons from its inflated view and routes clicks on
 * the buttons to resendForm and goBack. unbind clears those three fields and both listeners.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProcedureFreePassErrorFragment_ViewBinding implements Unbinder {
  private ProcedureFreePassErrorFragment target;

  /**
   * Kept only so that unbind can detach the listener from the retry button.
   */
  private View btnRetryView;

  private View btnGoBackView;

  @UiThread
  public ProcedureFreePassErrorFragment_ViewBinding(final ProcedureFreePassErrorFragment target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks the id or the view has the wrong type, the lookup fails with the quoted
    // description in its message.
    target.tvFooter = Utils.findRequiredViewAsType(source,
        R.id.tvFooter, "field 'tvFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'resendForm'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // The debouncing listener ignores extra clicks within the same frame, so a quick double tap
    // sends the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoBack, "field 'btnGoBack' and method 'goBack'");
    target.btnGoBack = Utils.castView(view, R.id.btnGoBack, "field 'btnGoBack'", Button.class);
    btnGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedureFreePassErrorFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFooter = null;
    target.btnRetry = null;
    target.btnGoBack = null;

    // Removing the listeners means the views no longer call into the fragment after unbinding.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
  }
}
