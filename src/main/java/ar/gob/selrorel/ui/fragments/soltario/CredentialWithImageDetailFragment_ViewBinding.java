/*
 * Binder for the image detail fragment. The parent binder receives the fragment and the context
 * rather than the view, and then the required ImageViewCustom is bound. unbind clears the view and
 * calls super.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;
import ar.gob.selrorel.views.ImageViewCustom;

import butterknife.internal.Utils;

public class CredentialWithImageDetailFragment_ViewBinding extends CredentialDetailFragment_ViewBinding {
  private CredentialWithImageDetailFragment target;

  @UiThread
  public CredentialWithImageDetailFragment_ViewBinding(CredentialWithImageDetailFragment target, View source) {
    // The parent receives only the context, so its bindings cannot come from this view tree.
    super(target, source.getContext());
    this.target = target;

    target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'ivDriverLicense'", ImageViewCustom.class);
  }

  @Override
  public void unbind() {
    CredentialWithImageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind so the parent can release its own fields.
    target.ivDriverLicense = null;

    super.unbind();
  }
}
