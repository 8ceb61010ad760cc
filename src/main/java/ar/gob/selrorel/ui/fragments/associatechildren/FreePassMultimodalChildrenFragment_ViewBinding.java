/*
 * Connects FreePassMultimodalChildrenFragment to its layout by finding the list and the
 * not-available text view and assigning them to the fragment's fields. unbind clears both.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FreePassMultimodalChildrenFragment_ViewBinding implements Unbinder {
  private FreePassMultimodalChildrenFragment target;

  @UiThread
  public FreePassMultimodalChildrenFragment_ViewBinding(FreePassMultimodalChildrenFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_items, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'tvNotAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePassMultimodalChildrenFragment target = this.target;
    // Calling unbind after the target was cleared throws IllegalStateException, so each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNotAvailable = null;
  }
}
