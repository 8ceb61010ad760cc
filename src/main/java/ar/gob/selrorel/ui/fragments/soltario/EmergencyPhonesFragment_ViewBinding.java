/*
 * Assigns EmergencyPhonesFragment's RecyclerView by id, throwing at bind time if the layout lacks
 * it; unbind nulls that field and throws if called a second time.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmergencyPhonesFragment_ViewBinding implements Unbinder {
  private EmergencyPhonesFragment target;

  @UiThread
  public EmergencyPhonesFragment_ViewBinding(EmergencyPhonesFragment target, View source) {
    this.target = target;

    target.rvEmergencyPhones = Utils.findRequiredViewAsType(source, R.id.rv_emergency_phones, "field 'rvEmergencyPhones'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyPhonesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEmergencyPhones = null;
  }
}
