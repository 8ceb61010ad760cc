/*
 * Sets the list fragment's recycler view and content layout from the inflated view after the base
 * binding has run, and on unbind clears both references before handing off to the base class.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class HealthCentersListFragment_ViewBinding extends HealthCentersBaseFragment_ViewBinding {
  private HealthCentersListFragment fragment;

  @UiThread
  public HealthCentersListFragment_ViewBinding(HealthCentersListFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_lista_centros, "field 'mRecyclerView'", RecyclerView.class);
    fragment.llContent = Utils.findRequiredViewAsType(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthCentersListFragment fragment = this.fragment;
    // A second unbind finds the fragment reference already nulled and fails instead of clearing
    // the views twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
    fragment.llContent = null;

    super.unbind();
  }
}
