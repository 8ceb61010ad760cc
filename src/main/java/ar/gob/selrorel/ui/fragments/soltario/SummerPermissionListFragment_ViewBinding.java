/*
 * Binds the RecyclerView of a SummerPermissionListFragment on top of the parent binding class, and
 * on unbind clears it before handing off to the parent.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class SummerPermissionListFragment_ViewBinding extends CredentialDetailFragment2_ViewBinding {
  private SummerPermissionListFragment target;

  @UiThread
  public SummerPermissionListFragment_ViewBinding(SummerPermissionListFragment target, View source) {
    // The parent constructor receives only the context from source, not the source view.
    super(target, source.getContext());
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SummerPermissionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The parent's unbind runs after this class's own field is released.
    super.unbind();
  }
}
