/*
 * Looks up the no-retry error fragment's button and two text views and stores them in the
 * fragment's fields; unbind sets them back to null. No click listeners are set here, because the
 * fragment wires its button itself.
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

public class ProcedureFreePassErrorNoRetryFragment_ViewBinding implements Unbinder {
  private ProcedureFreePassErrorNoRetryFragment target;

  @UiThread
  public ProcedureFreePassErrorNoRetryFragment_ViewBinding(
      ProcedureFreePassErrorNoRetryFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.btnGoBack = Utils.findRequiredViewAsType(source, R.id.btnGoBack, "field 'btnGoBack'", Button.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tvFooter, "field 'tvFooter'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcedureFreePassErrorNoRetryFragment target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoBack = null;
    target.tvFooter = null;
    target.tvMessage = null;
  }
}
