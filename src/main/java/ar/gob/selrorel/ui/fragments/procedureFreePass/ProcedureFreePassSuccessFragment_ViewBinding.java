/*
 * Binds the success fragment's button, title, footer, both messages and the long-form layout from
 * its view. Clicks on the button go to goBack and clicks on the long message go to showCenterLink.
 * unbind sets all six fields back to null and removes both listeners.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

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

public class ProcedureFreePassSuccessFragment_ViewBinding implements Unbinder {
  private ProcedureFreePassSuccessFragment target;

  /**
   * Kept so that unbind can remove the go-back listener.
   */
  private View btnGoBackView;

  /**
   * Kept so that unbind can remove the link listener from the long message.
   */
  private View messageLongFormView;

  @UiThread
  public ProcedureFreePassSuccessFragment_ViewBinding(final ProcedureFreePassSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGoBack, "field 'btnGoBack' and method 'goBack'");
    target.btnGoBack = Utils.castView(view, R.id.btnGoBack, "field 'btnGoBack'", Button.class);
    btnGoBackView = view;
    // Debounced, so repeated taps within one frame call goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.tvTitleResult = Utils.findRequiredViewAsType(source,
        R.id.tvTitleResult, "field 'tvTitleResult'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source,
        R.id.tvFooter, "field 'tvFooter'", TextView.class);
    target.messageShortForm = Utils.findRequiredViewAsType(source,
        R.id.messageShortForm, "field 'messageShortForm'", TextView.class);
    target.layoutLongForm = Utils.findRequiredViewAsType(source,
        R.id.layoutLongForm, "field 'layoutLongForm'", LinearLayout.class);
    // The view is required even while the long form is hidden, so the layout must always contain
    // this id.
    view = Utils.findRequiredView(source, R.id.messageLongForm, "field 'messageLongForm' and method 'showCenterLink'");
    target.messageLongForm = Utils.castView(view, R.id.messageLongForm, "field 'messageLongForm'", TextView.class);
    messageLongFormView = view;
    // Debounced like the button, so a double tap opens the link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCenterLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedureFreePassSuccessFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoBack = null;
    target.tvTitleResult = null;
    target.tvFooter = null;
    target.messageShortForm = null;
    target.layoutLongForm = null;
    target.messageLongForm = null;

    // The listeners are detached before the view references are dropped, so the views no longer
    // call into the fragment.
    btnGoBackView.setOnClickListener(null);
    btnGoBackView = null;
    messageLongFormView.setOnClickListener(null);
    messageLongFormView = null;
  }
}
