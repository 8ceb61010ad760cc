/*
 * Fills the three view fields of AlimentarFragment by id. findRequiredViewAsType throws when a
 * view is missing or has another type. unbind sets those fields back to null and can run only
 * once, because a second call finds no target and throws IllegalStateException.
 */
package ar.gob.selrorel.ui.fragments.social;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlimentarFragment_ViewBinding implements Unbinder {
  private AlimentarFragment target;

  @UiThread
  public AlimentarFragment_ViewBinding(AlimentarFragment target, View source) {
    this.target = target;

    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.createAt = Utils.findRequiredViewAsType(source, R.id.create_at, "field 'createAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlimentarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.items = null;
    target.bank = null;
    target.createAt = null;
  }
}
