/*
 * Finds the holder's text view and share button by id in the row view and assigns them to its
 * fields, throwing an error that names the field if a view is missing or of another type. unbind
 * clears both fields.
 */
package ar.gob.selrorel.goId.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VerifierVH_ViewBinding implements Unbinder {
  private VerifierVH target;

  @UiThread
  public VerifierVH_ViewBinding(VerifierVH target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.shared = Utils.findRequiredViewAsType(source, R.id.shared, "field 'shared'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifierVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.shared = null;
  }
}
