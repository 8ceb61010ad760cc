/*
 * Binds only DniPinActivationActivity's toolbar from the given view tree; the lookup throws if the
 * id is missing or is not a Toolbar.
 */
package ar.gob.selrorel.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import ar.gob.selrorel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DniPinActivationActivity_ViewBinding implements Unbinder {
  private DniPinActivationActivity target;

  @UiThread
  public DniPinActivationActivity_ViewBinding(DniPinActivationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DniPinActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw; only the toolbar field is reset.
    this.target = null;

    target.toolbar = null;
  }
}
