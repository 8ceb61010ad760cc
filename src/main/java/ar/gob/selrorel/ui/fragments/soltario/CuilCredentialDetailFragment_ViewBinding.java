/*
 * Binder for CuilCredentialDetailFragment that runs the parent's context binding, looks up the
 * required status image without storing it, then throws a NullPointerException. Target is never
 * assigned, so unbind throws IllegalStateException first.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class CuilCredentialDetailFragment_ViewBinding extends CredentialDetailFragment_ViewBinding {
  private CuilCredentialDetailFragment target;

  @UiThread
  public CuilCredentialDetailFragment_ViewBinding(CuilCredentialDetailFragment target, View source) {
    super(target, source.getContext());
    Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // this binding always fails
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
