/*
 * Fills in the lookup fragment's confirm button, return button and patent text view from its view,
 * and clears them on unbind. No listeners are set here, because the fragment attaches its own.
 */
package ar.gob.selrorel.ui.fragments.procedureFreePass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProcedureFreePassFragment_ViewBinding implements Unbinder {
  private ProcedureFreePassFragment target;

  @UiThread
  public ProcedureFreePassFragment_ViewBinding(ProcedureFreePassFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, with the quoted field name in the message.
    target.btnConfirmData = Utils.findRequiredViewAsType(source, R.id.btnConfirmData, "field 'btnConfirmData'", Button.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btnReturn, "field 'btnReturn'", Button.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tvDomain, "field 'tvDomain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedureFreePassFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmData = null;
    target.btnReturn = null;
    target.tvDomain = null;
  }
}
