/*
 * Fills the two button fields of a RegisterSelectFragment from its inflated view and reads its
 * title from string resources. unbind clears the buttons, and a second call throws
 * IllegalStateException.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import ar.gob.selrorel.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterSelectFragment_ViewBinding implements Unbinder {
  private RegisterSelectFragment target;

  @UiThread
  public RegisterSelectFragment_ViewBinding(RegisterSelectFragment target, View source) {
    this.target = target;

    target.btnRegisterManual = Utils.findRequiredViewAsType(source, R.id.btn_register_manual, "field 'btnRegisterManual'", Button.class);
    target.btnScannerDni = Utils.findRequiredViewAsType(source, R.id.btn_scanner_dni, "field 'btnScannerDni'", Button.class);
    // The title is taken from resources rather than a view, and unbind leaves it set.
    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.title_user_register);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails fast.
    this.target = null;

    target.btnRegisterManual = null;
    target.btnScannerDni = null;
  }
}
