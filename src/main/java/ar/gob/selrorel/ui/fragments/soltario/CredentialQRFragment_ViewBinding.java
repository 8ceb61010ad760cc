/*
 * Binder that extends the image-detail binder: super binds the image first, then tvQr is bound.
 * unbind clears tvQr and then lets the parent clear its own fields.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.internal.Utils;

public class CredentialQRFragment_ViewBinding extends CredentialWithImageDetailFragment_ViewBinding{
  private CredentialQRFragment target;

  @UiThread
  public CredentialQRFragment_ViewBinding(CredentialQRFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_motion_qr, "field 'tvQr'", TextView.class);
  }

  @Override
  public void unbind() {
    CredentialQRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind, which does its own check that binding has not already been
    // cleared.
    target.tvQr = null;

    super.unbind();
  }
}
