/*
 * Connects CudChildrenFragment to its layout by looking up the list and the not-available text
 * view and assigning them to the fragment. unbind nulls both fields again. It may be called only
 * once.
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

public class CudChildrenFragment_ViewBinding implements Unbinder {
  private CudChildrenFragment target;

  @UiThread
  public CudChildrenFragment_ViewBinding(CudChildrenFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_items, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'tvNotAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CudChildrenFragment target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNotAvailable = null;
  }
}
