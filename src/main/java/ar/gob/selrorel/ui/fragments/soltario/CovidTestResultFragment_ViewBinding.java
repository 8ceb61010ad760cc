/*
 * Binds the RecyclerView and the no-results card of CovidTestResultFragment from an inflated
 * layout and releases them on unbind.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CovidTestResultFragment_ViewBinding implements Unbinder {
  private CovidTestResultFragment target;

  @UiThread
  public CovidTestResultFragment_ViewBinding(CovidTestResultFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type, and names the field in the
    // message.
    target.mRecyclerViewTest = Utils.findRequiredViewAsType(source, R.id.test_rv, "field 'mRecyclerViewTest'", RecyclerView.class);
    target.cvNoResults = Utils.findRequiredViewAsType(source, R.id.cv_no_results, "field 'cvNoResults'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovidTestResultFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTest = null;
    target.cvNoResults = null;
  }
}
