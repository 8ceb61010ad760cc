/*
 * Connects CannabisSectionFragment to its inflated layout. The constructor assigns
 * rvCannabisCredentials from the source view, failing if that view is absent or of another type,
 * and fills title from resources. unbind drops the list reference and can run only once.
 */
package ar.gob.selrorel.ui.fragments.cannabis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CannabisSectionFragment_ViewBinding implements Unbinder {
  private CannabisSectionFragment target;

  @UiThread
  public CannabisSectionFragment_ViewBinding(CannabisSectionFragment target, View source) {
    this.target = target;

    target.rvCannabisCredentials = Utils.findRequiredViewAsType(source, R.id.rvCannabisCredentials, "field 'rvCannabisCredentials'", RecyclerView.class);
    target.title = source.getContext().getResources().getString(R.string.invitations);
  }

  @Override
  @CallSuper
  public void unbind() {
    CannabisSectionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCannabisCredentials = null;
  }
}
