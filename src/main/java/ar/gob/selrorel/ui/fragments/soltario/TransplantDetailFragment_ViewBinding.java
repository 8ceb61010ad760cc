/*
 * Binds the transplant detail fragment's content layout on top of the shared credential-detail
 * bindings, and on unbind clears its own target before handing the rest of the teardown to the
 * parent binding.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class TransplantDetailFragment_ViewBinding extends CredentialDetailFragment_ViewBinding {
  private TransplantDetailFragment target;

  @UiThread
  public TransplantDetailFragment_ViewBinding(TransplantDetailFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransplantDetailFragment target = this.target;
    // A second unbind throws here instead of passing silently, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    super.unbind();
  }
}
